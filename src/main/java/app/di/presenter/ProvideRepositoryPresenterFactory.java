/*
 * Creates the RepositoryPresenter by handing a Mapper, such as the one ProvideMapperFactory
 * supplies, to PresenterComponent.repositoryPresenter. A null result throws NullPointerException.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import mapper.Mapper;
import my.DependencyProvider;
import repository.RepositoryPresenter;

public final class ProvideRepositoryPresenterFactory implements DependencyProvider {
    public static RepositoryPresenter provideRepositoryPresenter(
            PresenterComponent instance, Mapper mapper) {
        return Preconditions.checkProvidesNotNull(instance.repositoryPresenter(mapper));
    }
}
