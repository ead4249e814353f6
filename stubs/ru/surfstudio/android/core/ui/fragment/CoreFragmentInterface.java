// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.fragment.CoreFragmentInterface): a fragment that has a persistent scope.
package ru.surfstudio.android.core.ui.fragment;

import ru.surfstudio.android.core.mvp.scope.PersistentScope;

public interface CoreFragmentInterface {
    PersistentScope getPersistentScope();

    String getScreenName();
}
