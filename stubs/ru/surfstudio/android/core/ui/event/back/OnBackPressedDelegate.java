// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.event.back.OnBackPressedDelegate): receives the screen's back presses.
package ru.surfstudio.android.core.ui.event.back;

import ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate;

public interface OnBackPressedDelegate extends ScreenEventDelegate {
    /** @return true if the back press was consumed and the screen must not handle it itself */
    boolean onBackPressed();
}
