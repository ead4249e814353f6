/*
 * Returns the Mapper from PresenterComponent.mapper, throwing NullPointerException if it is null.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import mapper.Mapper;
import my.DependencyProvider;

public final class ProvideMapperFactory implements DependencyProvider {
    public static Mapper provideMapper(PresenterComponent instance) {
        return Preconditions.checkProvidesNotNull(instance.mapper());
    }
}
