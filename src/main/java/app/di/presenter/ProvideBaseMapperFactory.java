package app.di.presenter;

import app.di.support.Preconditions;
import mapper.Mapper;
import my.DependencyProvider;

public final class ProvideBaseMapperFactory implements DependencyProvider {
    /**
     * Returns the base component's mapper(); null throws.
     */
    public static Mapper provideMapper(PresenterComponentBase instance) {
        return Preconditions.checkProvidesNotNull(instance.mapper());
    }
}
