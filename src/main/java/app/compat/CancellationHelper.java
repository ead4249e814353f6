/*
 * Runs a one-time cancellation. The first cancel2 call marks the object cancelled, then calls the
 * listener and any stored platform CancellationSignal outside the lock. While that callout runs,
 * the waiting flag makes setOnCancelListener block until it ends. A listener set after
 * cancellation is therefore called once, right away, rather than at the same time as the callout.
 */
package app.compat;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancellationHelper {

    private boolean cancelled;
    private OnCancelListener listener;
    private Object cancellationSignal;
    private boolean waiting;

    /**
     * The caller must hold this object's monitor, because wait() needs it; it loops until cancel2
     * clears waiting and calls notifyAll.
     */
    private void waitWhileBusy() {
        while (waiting) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
    }

    public void cancel2() {
        OnCancelListener listener;
        Object cancellationSignal;

        synchronized (this) {
            // Repeat calls return here, so the listener and signal are told at most once.
            if (cancelled) {
                return;
            }
            cancelled = true;
            waiting = true;
            listener = this.listener;
            cancellationSignal = this.cancellationSignal;
        }

        // The callbacks run without the lock held; the finally block clears waiting even if a
        // callback throws, so blocked setters are released.
        try {
            if (listener != null) {
                listener.onCancel();
            }
            // The cast runs only on API 16 and up, where CancellationSignal exists.
            if (cancellationSignal != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ((CancellationSignal) cancellationSignal).cancel();
            }
        } finally {
            synchronized (this) {
                waiting = false;
                notifyAll();
            }

        }
    }

    public boolean isCancelled() {
        synchronized (this) {
            return cancelled;
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            waitWhileBusy();
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // Nothing is called if the object is not yet cancelled or the listener is being
            // cleared; otherwise the new listener fires below, outside the lock.
            if (!cancelled || listener == null) {
                return;
            }
        }

        listener.onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
