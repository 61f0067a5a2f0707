// Stand-in for the Play client's executors: MAIN_THREAD runs on the main thread.
package tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
