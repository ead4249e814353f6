// Stand-in for Surf's rx-extension library (ru.surfstudio.android.rx.extension.FunctionSafe): an RxJava Function whose apply() throws no checked exception.
package ru.surfstudio.android.rx.extension;

import io.reactivex.functions.Function;

public interface FunctionSafe<T, R> extends Function<T, R> {
    @Override
    R apply(T t);
}
