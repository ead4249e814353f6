/*
 * Implements a Scheduler on top of an Android Handler. Every task is wrapped in a
 * ScheduledRunnable and posted as a Message, marked asynchronous when the async flag is set.
 * scheduleDirect posts straight to the handler. createWorker returns a HandlerWorker whose
 * messages carry the worker as their obj, so disposing the worker removes all of its pending
 * messages at once. Each posted ScheduledRunnable is returned as its own Disposable.
 */
package mainthread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import hg.RxJavaPlugins;
import nf.Scheduler;
import rf.Disposable;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    /**
     * Direct tasks set no message.obj, so no worker's dispose() removes them; only disposing the
     * returned ScheduledRunnable does.
     */
    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        // Asynchronous messages are not held back by the looper's synchronization barriers.
        if (async) {
            message.setAsynchronous(true);
        }
        // unit.toMillis converts the delay, so 2 SECONDS becomes 2000 ms, while a delay shorter
        // than one millisecond truncates to 0.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        /**
         * volatile so that a dispose() on one thread is seen by schedule() on another without
         * locking.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // Once disposed, nothing is posted and the value from rf.c_2.a() is returned instead
            // of a ScheduledRunnable.
            if (disposed) {
                return rf.c_2.a();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return rf.c_2.a();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // disposed is set before removal, so a concurrent schedule() either sees the flag
            // first, or posts and then sees it on its re-check and removes its own runnable.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Failures from the task go to RxJavaPlugins.onError instead of propagating into
                // the Handler's message dispatch.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // Removing by this runnable drops its pending message whether it was posted directly
            // or through a worker. A task that is already running is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
