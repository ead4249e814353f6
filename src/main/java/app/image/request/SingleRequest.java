/*
 * Turns a load into a blocking Future. The 5-argument onResourceReady and onLoadFailed set
 * terminal flags under this object's monitor and wake waiters, while get blocks in waitForResult
 * until a flag is set, the timeout passes or the request is cancelled. Size comes straight from
 * the fixed override dimensions. Cancelling with interruption posts this object to the handler,
 * whose run clears and drops the attached request.
 */
package app.image.request;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.load.engine.GlideException;

import datasource.DataSource;
import target.SizeReadyCallback;
import target.Target;
import threading.ThreadChecks;
import transition.Transition;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SingleRequest<R> implements ResourceRequestFuture<R>, ResourceCallback<R>, Runnable {
    private final Handler handler;
    private final int overrideWidth;
    private final int overrideHeight;
    /**
     * When true, waitForResult calls ThreadChecks.assertBackgroundThread before it waits on a
     * result that is not yet done.
     */
    private final boolean waitOnBlocking;
    /**
     * Wraps wait and notifyAll on this object; the public constructor uses the shared instance.
     */
    private final Waiter waiter;
    private static final Waiter DEFAULT_WAITER = new Waiter();
    /**
     * These three terminal flags make isDone true once any one of them is set.
     */
    private boolean isCancelledFlag;
    private boolean hasResource;
    private boolean hasLoadFailed;
    private R resource;
    private GlideException exception;
    /**
     * Set through setRequest without synchronization; run clears it and sets it back to null.
     */
    private Request request;

    public SingleRequest(Handler handler, int overrideWidth, int overrideHeight) {
        this(handler, overrideWidth, overrideHeight, true, DEFAULT_WAITER);
    }

    private void postToHandler() {
        this.handler.post(this);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Answers synchronously with the override width and height; nothing is measured.
        cb.onSizeReady(this.overrideWidth, this.overrideHeight);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    /**
     * No-op: the result is delivered through the 5-argument onResourceReady instead.
     */
    @Override
    public synchronized void onResourceReady(R resource, Transition<? super R> transition) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void run() {
        // Copies the field to a local, so a second run finds null and does nothing.
        Request request = this.request;
        if (request != null) {
            request.clear();
            this.request = null;
        }
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false once done, so a result or failure is never replaced by cancellation.
        // Otherwise the flag is set, waiting getters are woken so they throw
        // CancellationException, and run is posted only when interruption is allowed.
        if (this.isDone()) {
            return false;
        } else {
            this.isCancelledFlag = true;
            this.waiter.wake(this);
            if (mayInterruptIfRunning) {
                this.postToHandler();
            }

            return true;
        }
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            // A null timeout selects the wait with no limit; a TimeoutException from it is
            // rethrown as an AssertionError.
            return this.waitForResult((Long) null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public R get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: 2 seconds becomes 2000 ms. Zero or a negative value skips waiting, so an
        // unfinished load throws TimeoutException at once.
        return this.waitForResult(unit.toMillis(timeout));
    }

    /**
     * Synchronized because wait needs the monitor and releases it while waiting, which lets the
     * callbacks set flags.
     */
    private synchronized R waitForResult(Long timeoutMillis) throws ExecutionException, InterruptedException, TimeoutException {
        if (this.waitOnBlocking && !this.isDone()) {
            ThreadChecks.assertBackgroundThread();
        }

        // On entry, cancellation is checked before failure, and failure before the resource.
        if (this.isCancelledFlag) {
            throw new CancellationException();
        } else if (this.hasLoadFailed) {
            throw new ExecutionException(this.exception);
        } else if (this.hasResource) {
            return this.resource;
        } else {
            if (timeoutMillis == null) {
                // Passing 0 to wait means waiting until notified.
                this.waiter.await(this, 0L);
            } else if (timeoutMillis > 0L) {
                long now = System.currentTimeMillis();
                long deadline = now + timeoutMillis;

                // Looping covers wakeups that come before the result. Example: with 500 ms, a
                // wakeup after 200 ms with no result waits again for 300.
                while(!this.isDone() && now < deadline) {
                    this.waiter.await(this, deadline - now);
                    now = System.currentTimeMillis();
                }
            }

            // Thread.interrupted also clears the interrupt flag. After waiting, failure is
            // reported ahead of cancellation.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            } else if (this.hasLoadFailed) {
                throw new ExecutionException(this.exception);
            } else if (this.isCancelledFlag) {
                throw new CancellationException();
            } else if (!this.hasResource) {
                // No resource here means the deadline passed or no wait took place.
                throw new TimeoutException();
            } else {
                return this.resource;
            }
        }
    }

    @Override
    public synchronized boolean isCancelled() {
        return this.isCancelledFlag;
    }

    @Override
    public synchronized boolean isDone() {
        return this.isCancelledFlag || this.hasResource || this.hasLoadFailed;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public synchronized boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        // Records the exception and wakes getters, which then throw ExecutionException.
        this.hasLoadFailed = true;
        this.exception = e;
        this.waiter.wake(this);
        return false;
    }

    @Override
    public synchronized boolean onResourceReady(R resultantResource, Object model, Target<R> target, DataSource dataSource, boolean isLoadedFromAlternateCacheKey) {
        // The last flag argument is ignored; the resource is stored and waiters are woken.
        this.hasResource = true;
        this.resource = resultantResource;
        this.waiter.wake(this);
        return false;
    }

    @Override
    public synchronized void onLoadCleared(Drawable placeholder) {
    }

    /**
     * Lets code in this package choose the blocking check and the waiter.
     */
    SingleRequest(Handler handler, int overrideWidth, int overrideHeight, boolean waitOnBlocking, Waiter waiter) {
        this.handler = handler;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.waitOnBlocking = waitOnBlocking;
        this.waiter = waiter;
    }

    /**
     * Both methods need the caller to hold o's monitor, as Object.wait and notifyAll require;
     * every caller here is a synchronized SingleRequest method.
     */
    static class Waiter {
        Waiter() {
        }

        void wake(Object o) {
            o.notifyAll();
        }

        void await(Object o, long millis) throws InterruptedException {
            o.wait(millis);
        }
    }
}
