// Stand-in for the PhotoView library (com.github.chrisbanes.photoview): told of a fling on the unzoomed image.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
