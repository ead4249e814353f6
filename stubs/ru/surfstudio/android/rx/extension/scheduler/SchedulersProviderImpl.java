// Stand-in for Surf's rx-extension library (ru.surfstudio.android.rx.extension.scheduler.SchedulersProviderImpl): main thread and IO schedulers.
package ru.surfstudio.android.rx.extension.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulersProviderImpl implements SchedulersProvider {

    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler worker() {
        return Schedulers.io();
    }
}
