/*
 * Integer range that stores only its first and last bounds.
 */
package ranges;

public class IntProgression {
    public final int first;
    public final int last;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
    }
}
