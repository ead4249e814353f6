/*
 * Decides which view handles a drag: the first child of this FrameLayout, or the nearest enclosing
 * ViewPager2. On each intercepted event it finds the pager, reads the pager's orientation and
 * checks whether the child can scroll along that axis. On a down event it records the touch point
 * and stops ancestors from intercepting. On later move events it measures the distance from that
 * point against the touch slop and may hand the gesture back. The method always returns the
 * FrameLayout's own intercept result, so this view only steers its ancestors and never claims
 * events itself.
 */
package main.community.app.posts.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Scaled touch slop in pixels from the context's ViewConfiguration. A move must exceed it on
     * at least one weighted axis before the intercept decision changes.
     */
    public final int touchSlop;
    /**
     * Position of the last down event. Later move events measure from here, and move events never
     * update it.
     */
    public float lastTouchX;
    public float lastTouchY;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted, so with no children canChildScroll reports false for
     * every direction.
     */
    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = null;
        View ancestor = parent instanceof View ? (View) parent : null;
        // Climbs the parent chain until it reaches a ViewPager2 or a parent that is not a View,
        // such as the view root. With no pager above this view the method returns null and touch
        // handling is left alone.
        while (ancestor != null && !(ancestor instanceof ViewPager2)) {
            ViewParent ancestorParent = ancestor.getParent();
            ancestor = ancestorParent instanceof View ? (View) ancestorParent : null;
        }
        if (ancestor instanceof ViewPager2) {
            view = ancestor;
        }
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        return null;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // The direction is the negated sign of delta. A finger moving right (delta 30) gives -1,
        // which asks whether the child can scroll toward its start; a finger moving left gives 1.
        int direction = -((int) Math.signum(delta));
        boolean canScroll = false;
        // Orientation 0 is ViewPager2 horizontal and 1 is vertical. Any other value throws
        // IllegalArgumentException.
        if (orientation != 0) {
            if (orientation != 1) {
                throw new IllegalArgumentException();
            }
            View child = getChild();
            if (child != null) {
                canScroll = child.canScrollVertically(direction);
            }
        } else {
            View child = getChild();
            if (child != null) {
                canScroll = child.canScrollHorizontally(direction);
            }
        }
        return canScroll;
    }

    // Keeps the parent ViewPager2 from taking the gesture while the child can still scroll along it.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // Both directions are probed. If the child cannot scroll at all along the pager's
            // axis, no request is made and the pager behaves normally.
            if (canChildScroll(orientation, -1.0f) || canChildScroll(orientation, 1.0f)) {
                if (e.getAction() == 0) {
                    this.lastTouchX = e.getX();
                    this.lastTouchY = e.getY();
                    // On ACTION_DOWN (0) ancestors are blocked at once, so the pager cannot take
                    // the gesture before its direction is known. The request propagates up the
                    // whole parent chain.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - lastTouchX;
                    float dy = e.getY() - lastTouchY;
                    boolean isHorizontal = orientation == 0;
                    // The axis that runs across the pager's orientation is weighted by half. For a
                    // horizontal pager with dx 30 and dy 20, absDx is 15 and absDy is 20, so the
                    // vertical movement is treated as dominant.
                    float absDx = Math.abs(dx) * (isHorizontal ? 0.5f : 1.0f);
                    float absDy = Math.abs(dy) * (isHorizontal ? 1.0f : 0.5f);
                    float touchSlopF = (float) touchSlop;
                    // Below the slop nothing changes and the earlier request stays in force. With
                    // a slop of 16, absDx 10 and absDy 12 leave the down-time block in place.
                    if (absDx > touchSlopF || absDy > touchSlopF) {
                        boolean isScrollingDominant = absDy > absDx;
                        // The gesture mostly runs across the pager's axis, so ancestors are
                        // allowed to intercept again.
                        if (isHorizontal == isScrollingDominant) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            float scrollDelta = isHorizontal ? dx : dy;
                            // Along the pager's axis, ancestors stay blocked while the child can
                            // still scroll in the direction of the move. Once the child reaches
                            // its edge they are released and the pager can change page.
                            if (canChildScroll(orientation, scrollDelta)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e);
    }
}
