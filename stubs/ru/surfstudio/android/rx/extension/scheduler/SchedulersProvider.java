// Stand-in for Surf's rx-extension library (ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider): the schedulers the app works on.
package ru.surfstudio.android.rx.extension.scheduler;

import io.reactivex.Scheduler;

public interface SchedulersProvider {
    /** The Android main thread. */
    Scheduler main();

    /** A background scheduler for IO work. */
    Scheduler worker();
}
