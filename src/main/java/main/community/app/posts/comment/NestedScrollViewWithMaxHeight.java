/*
 * A NestedScrollView whose height is limited to a pixel size read from a layout attribute, or 100
 * pixels when the attribute is absent, so taller content scrolls within that height.
 */
package main.community.app.posts.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import dc.c_2;

public final class NestedScrollViewWithMaxHeight extends NestedScrollView {
    public int maxHeight;

    public NestedScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxHeight = 100;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, c_2.f);
        // Reads index 0 of the c_2.f attribute set and falls back to 100. The TypedArray is
        // recycled after this single read.
        this.maxHeight = obtainStyledAttributes.getDimensionPixelOffset(0, this.maxHeight);
        obtainStyledAttributes.recycle();
    }

    // Caps the measured height at maxHeight.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded. It is replaced by AT_MOST maxHeight
        // (Integer.MIN_VALUE carries the AT_MOST mode bits), so even an exact height from the
        // parent yields at most maxHeight.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE));
    }
}
