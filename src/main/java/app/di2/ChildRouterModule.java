/*
 * Supplies a StateProvider<Store> created by the appearance settings module's createEventHub for a
 * Lifecycle. Each get() reads the lifecycle provider at that moment and calls the static
 * provideChildRouter, so nothing is cached here and createEventHub runs on every call.
 */
package app.di2;

import app.di.support.Preconditions;
import javax.inject.Provider;
import lifecycle.Lifecycle;
import state.StateProvider;
import store.Store;

public final class ChildRouterModule implements Provider <StateProvider<Store>> {
    @Override
    public StateProvider<Store> get() {
        return provideChildRouter(appearanceSettingsModule, lifecycleProvider.get());
    }

    private final AppearanceSettingsScreen.AppearanceSettingsModule appearanceSettingsModule;
    private final Provider <Lifecycle> lifecycleProvider;

    public ChildRouterModule(AppearanceSettingsScreen.AppearanceSettingsModule appearanceSettingsModule,
            Provider <Lifecycle> lifecycleProvider) {
        this.appearanceSettingsModule = appearanceSettingsModule;
        this.lifecycleProvider = lifecycleProvider;
    }

    public static StateProvider<Store> provideChildRouter(
            AppearanceSettingsScreen.AppearanceSettingsModule appearanceSettingsModule,
            Lifecycle lifecycle) {
        return Preconditions.checkNotNullFromProvides(appearanceSettingsModule.createEventHub(lifecycle));
    }

}
