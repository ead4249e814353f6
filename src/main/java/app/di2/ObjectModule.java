/*
 * Supplies the screen binder built by the appearance settings module's createScreenBinder, typed
 * only as Object. It holds five providers. On each get() it resolves them (screen context, store
 * state provider, middleware, state, effect handler) and hands the values to the static
 * provideFeatureObject. Nothing is cached, so every call queries all five providers and calls
 * createScreenBinder again.
 */
package app.di2;

import appearance.AppearanceEffectHandler;
import appearance.AppearanceMiddleware;
import appearance.AppearanceState;
import app.di.support.Preconditions;
import javax.inject.Provider;
import screen.ScreenContext;
import state.StateProvider;
import store.Store;

public final class ObjectModule implements Provider <Object> {
    @Override
    public Object get() {
        // Java evaluates these get() calls left to right, so the screen context is resolved first
        // and the effect handler last.
        return provideFeatureObject(appearanceSettingsModule, screenContextProvider.get(), storeProvider.get(), middlewareProvider.get(), stateProvider.get(), effectHandlerProvider.get());
    }

    private final AppearanceSettingsScreen.AppearanceSettingsModule appearanceSettingsModule;
    private final Provider <ScreenContext> screenContextProvider;
    private final Provider <StateProvider<Store>> storeProvider;
    private final Provider <AppearanceMiddleware> middlewareProvider;
    private final Provider <AppearanceState> stateProvider;
    private final Provider <AppearanceEffectHandler> effectHandlerProvider;

    public ObjectModule(AppearanceSettingsScreen.AppearanceSettingsModule appearanceSettingsModule,
            Provider <ScreenContext> screenContextProvider,
            Provider <StateProvider<Store>> storeProvider,
            Provider <AppearanceMiddleware> middlewareProvider,
            Provider <AppearanceState> stateProvider,
            Provider <AppearanceEffectHandler> effectHandlerProvider) {
        this.appearanceSettingsModule = appearanceSettingsModule;
        this.screenContextProvider = screenContextProvider;
        this.storeProvider = storeProvider;
        this.middlewareProvider = middlewareProvider;
        this.stateProvider = stateProvider;
        this.effectHandlerProvider = effectHandlerProvider;
    }

    public static Object provideFeatureObject(
            AppearanceSettingsScreen.AppearanceSettingsModule appearanceSettingsModule,
            ScreenContext screenContext,
            StateProvider <Store> stateProvider, AppearanceMiddleware middleware,
            AppearanceState state, AppearanceEffectHandler appearanceEffectHandler) {
        // Returns Object, so users of this binding must cast to use any specific type; the result
        // passes through the app.di.support Preconditions check before being returned.
        return Preconditions.checkNotNullFromProvides(appearanceSettingsModule.createScreenBinder(screenContext,stateProvider, middleware, state, appearanceEffectHandler));
    }

}
