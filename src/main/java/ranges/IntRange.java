/*
 * Closed integer range from first to last, built on IntProgression. It is empty when first exceeds
 * last, and every empty range equals every other and hashes to -1. Equality and hashing use only
 * first and last, so the step is ignored: 1..5 with step 1 equals 1..5 with step 2.
 */
package ranges;

public final class IntRange extends IntProgression {

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Empty ranges such as 3..1 and 9..0 are equal even though their bounds differ.
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange intRange = (IntRange) obj;
        return this.first == intRange.first && this.last == intRange.last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 the hash is 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Empty ranges still print their bounds, for example 1..0.
        return this.first + ".." + this.last;
    }

    static {
        new IntRange(1, 0, 1);
    }
}
