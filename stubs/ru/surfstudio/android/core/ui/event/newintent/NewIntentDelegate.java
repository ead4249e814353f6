// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.event.newintent.NewIntentDelegate): receives intents delivered to a running activity.
package ru.surfstudio.android.core.ui.event.newintent;

import android.content.Intent;

import ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate;

public interface NewIntentDelegate extends ScreenEventDelegate {
    /** @return true if the intent was handled */
    boolean onNewIntent(Intent intent);
}
