// Stand-in for the PhotoView library (com.github.chrisbanes.photoview): told each time the zoom changes.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
