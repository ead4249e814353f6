package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import nf.Scheduler;
import pf.RxAndroidPlugins;

/**
 * Provides the {@link Scheduler} that runs work on the Android main thread.
 */
public final class MainSchedulers {

    /**
     * A {@link Scheduler} which executes actions on the Android main thread.
     * <p>
     * The returned scheduler is a singleton instance.
     */
    public static Scheduler mainThreadScheduler() {
        // The plugin hook may swap the scheduler on each call, so callers should not cache the
        // result if they rely on overrides.
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }

    /**
     * The callable defers building the handler scheduler until the plugin asks for it.
     */
    private static final Scheduler scheduler = RxAndroidPlugins
            .initMainThreadScheduler(new Callable<Scheduler>() {
                @Override public Scheduler call() throws Exception {
                    return MainHolder.scheduler;
                }
            });

    /**
     * Holder class keeps the main-looper handler from being created until first use.
     */
    private static final class MainHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                false);
    }
}
