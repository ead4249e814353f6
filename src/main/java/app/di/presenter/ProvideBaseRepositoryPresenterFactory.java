package app.di.presenter;

import app.di.support.Preconditions;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class ProvideBaseRepositoryPresenterFactory implements DependencyProvider {
    /**
     * Builds the ScreenState from mapper on the base component; throws on a null result.
     */
    public static ScreenState provideRepositoryPresenter(
            PresenterComponentBase instance, PersistentScope mapper) {
        return Preconditions.checkProvidesNotNull(instance.repositoryPresenter(mapper));
    }
}
