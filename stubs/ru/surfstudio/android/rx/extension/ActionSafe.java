// Stand-in for Surf's rx-extension library (ru.surfstudio.android.rx.extension.ActionSafe): an RxJava Action whose run() throws no checked exception.
package ru.surfstudio.android.rx.extension;

import io.reactivex.functions.Action;

public interface ActionSafe extends Action {
    @Override
    void run();
}
