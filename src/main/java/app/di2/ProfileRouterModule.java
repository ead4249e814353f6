/*
 * Supplies a TransitionRoute from the post module's provideDependency(), queried on every get()
 * without caching; checkNotNullFromProvides throws NullPointerException if it returns null, and
 * PostComponent calls the static method directly.
 */
package app.di2;

import app.nav.TransitionRoute;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRouterModule implements Provider <TransitionRoute> {
    @Override
    public TransitionRoute get() {
        return provideProfileRouter(postModule);
    }

    private final PostScreen.PostModule postModule;

    public ProfileRouterModule(PostScreen.PostModule postModule) {
        this.postModule = postModule;
    }

    public static TransitionRoute provideProfileRouter(PostScreen.PostModule postModule) {
        return Preconditions.checkNotNullFromProvides(postModule.provideDependency());
    }

}
