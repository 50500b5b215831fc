/*
 * Immutable left/top/right/bottom insets with an Android Insets conversion in both directions.
 * Creation goes through of, which returns the shared EMPTY for all-zero values. Equality and
 * hashing compare the four sides, so an all-zero instance built with the constructor still equals
 * EMPTY.
 */
package app.insets;

import android.graphics.Insets;

public final class InsetsCompat {
    /**
     * Shared all-zero instance that of returns in place of new zero objects.
     */
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each side takes the larger value, so (10,0,5,0) and (4,8,5,0) give (10,8,5,0).
     */
    public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
        return InsetsCompat.of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    /**
     * Only the all-zero case reuses an instance, so callers must compare with equals, not ==.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return (left == 0 && top == 0 && right == 0 && bottom == 0)
                ? EMPTY
                : new InsetsCompat(left, top, right, bottom);
    }

    /**
     * Copies the four public fields of the platform object through of.
     */
    public static InsetsCompat fromInsets(Insets insets) {
        return InsetsCompat.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return PlatformInsets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        InsetsCompat that = (InsetsCompat) other;
        return bottom == that.bottom && left == that.left && right == that.right && top == that.top;
    }

    @Override
    public int hashCode() {
        // For example, sides (1,2,3,4) hash to ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    /**
     * Isolates the call to the platform Insets.of factory.
     */
    public static final class PlatformInsets {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
