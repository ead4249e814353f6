/*
 * Supplies an ItemScreen from the friends module's provideDependency(), called anew on each get()
 * with no caching; checkNotNullFromProvides throws NullPointerException if that call returns null.
 */
package app.di2;

import app.nav.ItemScreen;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardRouterModule implements Provider <ItemScreen> {
    @Override
    public ItemScreen get() {
        return provideBoardRouter(friendsModule);
    }

    private final FriendsScreen.FriendsModule friendsModule;

    public BoardRouterModule(FriendsScreen.FriendsModule friendsModule) {
        this.friendsModule = friendsModule;
    }

    public static ItemScreen provideBoardRouter(FriendsScreen.FriendsModule friendsModule) {
        return Preconditions.checkNotNullFromProvides(friendsModule.provideDependency());
    }

}
