// Stand-in for Surf's rx-extension library (ru.surfstudio.android.rx.extension.ConsumerSafe): an RxJava Consumer whose accept() throws no checked exception.
package ru.surfstudio.android.rx.extension;

import io.reactivex.functions.Consumer;

public interface ConsumerSafe<T> extends Consumer<T> {
    @Override
    void accept(T t);
}
