/*
 * Puts OverlayAdapter onto a view's platform ViewOverlay, fetched once when built; each add or
 * remove goes straight to that overlay.
 */
package app.overlay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class ViewOverlayWrapper implements OverlayAdapter {

    private final ViewOverlay overlay;

    ViewOverlayWrapper(View view) {
        // View.getOverlay needs API 18 or higher.
        overlay = view.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }
}
