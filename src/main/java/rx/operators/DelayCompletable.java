/*
 * Signals completion to each subscriber after a fixed delay by scheduling a task on the given
 * scheduler. subscribeActual gives the observer a DelayObserver first, then schedules that same
 * object as the Runnable and stores the returned Disposable in it, so disposing the handle reaches
 * the scheduled task through DisposableHelper.
 */
package rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import helpers.DisposableHelper;
import reactive.Completable;
import reactive.CompletableObserver;
import reactive.Scheduler;

/**
 * Completes the subscribed observer once the delay has elapsed on the scheduler.
 */
public final class DelayCompletable extends Completable {

    final Scheduler scheduler;

    final long delay;

    final TimeUnit unit;

    public DelayCompletable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        DelayObserver parent = new DelayObserver(observer);
        // The observer gets its handle before the task is scheduled, so onSubscribe always comes
        // before onComplete.
        observer.onSubscribe(parent);

        parent.replace(scheduler.scheduleDirect(parent, delay, unit));
    }

    /**
     * One object serves as the downstream's handle, as the scheduled task and as the holder of the
     * scheduler's Disposable.
     */
    static final class DelayObserver extends AtomicReference<Disposable>
    implements Disposable, Runnable {

        final CompletableObserver downstream;

        DelayObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        void replace(Disposable next) {
            DisposableHelper.replace(this, next);
        }
    }
}
