/*
 * Lets callers add and remove drawables on an overlay without knowing its kind.
 */
package app.overlay;

import android.graphics.drawable.Drawable;

interface OverlayAdapter {

    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
