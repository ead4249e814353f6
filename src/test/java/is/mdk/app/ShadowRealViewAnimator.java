package is.mdk.app;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowViewAnimator keeps the shown child in a field of its own (getDisplayedChild,
 * setDisplayedChild, showNext), which ViewSwitcher.getNextView does not read: it reads ViewAnimator.mWhichChild,
 * which then stays 0, so TextSwitcher.setText wrote every second text into the hidden child. This shadow implements
 * nothing, so Android's own ViewAnimator code runs.
 */
@Implements(ViewAnimator.class)
public class ShadowRealViewAnimator extends ShadowViewGroup {
}
