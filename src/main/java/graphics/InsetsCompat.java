/*
 * Holds an immutable four-sided inset and converts it to and from android.graphics.Insets and
 * Rect. Every factory goes through of(), which returns the shared EMPTY instance for all-zero
 * sides. Equality compares the four fields, so code should compare with equals rather than
 * identity.
 */
package graphics;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {

  /**
   * Shared all-zero instance that of() returns instead of allocating.
   */
  public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  private InsetsCompat(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Takes the maximum of each side, not the sum: (10,0,0,5) and (4,8,0,0) give (10,8,0,5).
   */
  public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
    return of(
        Math.max(a.left, b.left),
        Math.max(a.top, b.top),
        Math.max(a.right, b.right),
        Math.max(a.bottom, b.bottom));
  }

  public static InsetsCompat of(int left, int top, int right, int bottom) {
    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
      return EMPTY;
    }
    return new InsetsCompat(left, top, right, bottom);
  }

  /**
   * Copies the rect's four edges as inset amounts; no width or height is computed.
   */
  public static InsetsCompat fromRect(Rect r) {
    return of(r.left, r.top, r.right, r.bottom);
  }

  public static InsetsCompat fromInsets(Insets insets) {
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }

  /**
   * android.graphics.Insets exists from API 29, so this and fromInsets need that level.
   */
  public Insets toInsets() {
    return Insets.of(this.left, this.top, this.right, this.bottom);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so a subclass instance never equals this one.
    if (o == null || getClass() != o.getClass()) return false;
    InsetsCompat insets = (InsetsCompat) o;
    return bottom == insets.bottom && left == insets.left && right == insets.right
        && top == insets.top;
  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals compares, so equal insets hash alike.
    int result = left;
    result = 31 * result + top;
    result = 31 * result + right;
    result = 31 * result + bottom;
    return result;
  }

  @Override
  public String toString() {
    return "Insets{"
        + "left=" + left
        + ", top=" + top
        + ", right=" + right
        + ", bottom=" + bottom
        + '}';
  }
}
