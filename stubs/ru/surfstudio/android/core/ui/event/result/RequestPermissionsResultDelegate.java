// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.event.result.RequestPermissionsResultDelegate): receives permission request results.
package ru.surfstudio.android.core.ui.event.result;

import ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate;

public interface RequestPermissionsResultDelegate extends ScreenEventDelegate {
    /** @return true if the result was handled */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
