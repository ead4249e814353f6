/*
 * Holds the app-wide component, which init builds from an AppModule whose context is the App;
 * reading appComponent before init runs throws, because it is lateinit.
 */
package app.core

import `is`.mdk.app.app_injector.App

object AppComponentHolder {
    /** Компонент приложения */
    lateinit var appComponent: AppComponent

    fun init(app: App) {
        appComponent = DaggerAppComponent.builder().appModule(AppModule().apply {
            context = app
        }).build()
    }
}
