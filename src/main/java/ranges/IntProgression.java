package ranges;

public class IntProgression {
    public final int a;
    public final int b;

    public IntProgression(int first, int last, int step) {
        this.a = first;
        this.b = last;
    }
}
