// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate): receives the screen's activity results.
package ru.surfstudio.android.core.ui.event.result;

import android.content.Intent;

import ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate;

public interface ActivityResultDelegate extends ScreenEventDelegate {
    /** @return true if the result was handled */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
