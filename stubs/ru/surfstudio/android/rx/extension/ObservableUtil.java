// Stand-in for Surf's rx-extension library (ru.surfstudio.android.rx.extension.ObservableUtil): Observable helpers.
package ru.surfstudio.android.rx.extension;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;

public final class ObservableUtil {

    private ObservableUtil() {
    }

    /**
     * combineLatest of two sources, each subscribed on {@code scheduler}; an error of one source is
     * delivered only after the other source has terminated too.
     */
    @SuppressWarnings("unchecked")
    public static <T1, T2, R> Observable<R> combineLatestDelayError(
            Scheduler scheduler,
            ObservableSource<? extends T1> source1,
            ObservableSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        ObservableSource<?>[] sources = new ObservableSource<?>[]{
                Observable.wrap(source1).subscribeOn(scheduler),
                Observable.wrap(source2).subscribeOn(scheduler)
        };
        return Observable.combineLatestDelayError(
                sources,
                values -> combiner.apply((T1) values[0], (T2) values[1]));
    }
}
