/*
 * Supplies a PostFeedRoute from the horizontal module's provideDependency(), asked anew on each
 * get(); checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package app.di2;

import app.nav.PostFeedRoute;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HorizontalRouterModule implements Provider <PostFeedRoute> {
    @Override
    public PostFeedRoute get() {
        return provideHorizontalRouter(horizontalModule);
    }

    private final PostsHorizontalScreen.PostsHorizontalModule horizontalModule;

    public HorizontalRouterModule(PostsHorizontalScreen.PostsHorizontalModule horizontalModule) {
        this.horizontalModule = horizontalModule;
    }

    /**
     * Static, so a component can use it without a provider object, as PostsHorizontalComponent
     * does for its presenter.
     */
    public static PostFeedRoute provideHorizontalRouter(PostsHorizontalScreen.PostsHorizontalModule horizontalModule) {
        return Preconditions.checkNotNullFromProvides(horizontalModule.provideDependency());
    }

}
