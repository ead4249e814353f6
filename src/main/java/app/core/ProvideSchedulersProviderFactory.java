/*
 * Supplies the SchedulersProvider created by AppModule.provideSchedulersProvider, which takes no
 * arguments. A null result fails with NullPointerException.
 */
package app.core;

import app.di.support.Preconditions;
import my.DependencyProvider;
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider;

public final class ProvideSchedulersProviderFactory implements DependencyProvider {
    public static SchedulersProvider provideSchedulersProvider(AppModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideSchedulersProvider());
    }
}
