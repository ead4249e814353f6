/*
 * Supplies Dagger bindings for app-wide objects, most of them under @Singleton. Most methods take
 * the graph's Context as a parameter. Only provideAppRepository reads the context field, which
 * AppComponentHolder assigns before build.
 */
package app.core

import android.content.Context
import android.util.DisplayMetrics
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import app.auth2.AuthInteractor
import app.browser.CustomTabsLauncher
import connection.ConnectionProvider
import app.feedback2.UiNotifier
import activity.ActiveActivityHolder
import navigation.GlobalNavigator
import strings.StringsProvider
import app.session.SessionManager
import token.TokenStorage
import dagger.Module
import dagger.Provides
import errors.RateLimiter
import `is`.mdk.app.app_injector.App
import javax.inject.Singleton
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProvider
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProviderImpl
import ui.activity.ActivityLinkHandler

@Module
class AppModule {

    /**
     * Must be set before the component asks for ActiveActivityHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    @Singleton
    @Provides
    fun provideAppRepository(): ActiveActivityHolder {
        // The cast throws ClassCastException unless context is the App instance, which
        // AppComponentHolder.init assigns.
        return (context as App).activityTracker
    }

    @Singleton
    @Provides
    fun provideActivityHolder(context: Context): ConnectionProvider {
        return ConnectionProvider(context)
    }

    /**
     * Unscoped, so every request calls getInstance(). Sharing still holds, because the platform
     * returns one process-wide manager.
     */
    @Provides
    fun provideCookieManager(): CookieManager {
        return CookieManager.getInstance()
    }

    @Provides
    fun provideCookieSyncManager(context: Context): CookieSyncManager {
        return CookieSyncManager.createInstance(context)
    }

    @Singleton
    @Provides
    fun provideAuthInteractor(
        authInteractor: AuthInteractor,
        schedulersProvider: SchedulersProvider,
        tokenStorage: TokenStorage,
        sessionChangedInteractor: SessionManager
    ): UiNotifier {
        // Hands out a CustomTabsLauncher typed as UiNotifier, built from the injected
        // AuthInteractor, schedulers, token storage and SessionManager.
        return CustomTabsLauncher(
            authInteractor,
            schedulersProvider,
            tokenStorage,
            sessionChangedInteractor
        )
    }

    @Singleton
    @Provides
    fun provideDisplayMetrics(context: Context): DisplayMetrics {
        // Under @Singleton, every consumer shares the DisplayMetrics object from the resources at
        // the time of the first request.
        return context.resources.displayMetrics
    }

    @Singleton
    @Provides
    fun provideLegacyStore(): RateLimiter {
        return RateLimiter()
    }

    @Singleton
    @Provides
    fun provideDialogs(context: Context, activityHolder: ActiveActivityHolder): GlobalNavigator {
        return GlobalNavigator(context, activityHolder)
    }

    @Singleton
    @Provides
    fun provideNavigator(context: Context, activityHolder: ActiveActivityHolder): ActivityLinkHandler {
        return ActivityLinkHandler(context, activityHolder)
    }

    @Singleton
    @Provides
    fun provideSchedulersProvider(): SchedulersProvider {
        return SchedulersProviderImpl()
    }

    @Singleton
    @Provides
    fun provideSettingsStore(context: Context): StringsProvider {
        return StringsProvider(context)
    }
}
