// Stand-in for the Play client's executors: a runs on the main thread.
package Y0;

public final class c {
    public static final e_2 a = new e_2();
}
