// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.activity.CoreActivityInterface): an activity that has a persistent scope.
package ru.surfstudio.android.core.ui.activity;

import ru.surfstudio.android.core.mvp.scope.PersistentScope;

public interface CoreActivityInterface {
    /** The scope that outlives configuration changes: configurator (DI component), events, presenters. */
    PersistentScope getPersistentScope();

    String getScreenName();
}
