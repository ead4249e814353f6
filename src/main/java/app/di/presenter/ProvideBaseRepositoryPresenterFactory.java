package app.di.presenter;

import app.di.support.Preconditions;
import mapper.Mapper;
import my.DependencyProvider;
import repository.RepositoryPresenter;

public final class ProvideBaseRepositoryPresenterFactory implements DependencyProvider {
    /**
     * Builds the RepositoryPresenter from mapper on the base component; throws on a null result.
     */
    public static RepositoryPresenter provideRepositoryPresenter(
            PresenterComponentBase instance, Mapper mapper) {
        return Preconditions.checkProvidesNotNull(instance.repositoryPresenter(mapper));
    }
}
