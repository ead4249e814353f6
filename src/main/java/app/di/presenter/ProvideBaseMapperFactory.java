/*
 * Returns the PersistentScope from PresenterComponentBase.mapper; its type matches the mapper
 * argument of ProvideBaseRepositoryPresenterFactory. A null result throws NullPointerException.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import my.DependencyProvider;

public final class ProvideBaseMapperFactory implements DependencyProvider {
    public static PersistentScope provideMapper(PresenterComponentBase instance) {
        return Preconditions.checkProvidesNotNull(instance.mapper());
    }
}
