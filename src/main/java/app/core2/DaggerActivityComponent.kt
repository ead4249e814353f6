/*
 * Assembles an AppComponent from an app-level component, whose AppDependencies it forwards by
 * delegation, and an ActivityModule. One ActivityProvider is made lazily and shared by the
 * fragment navigator, the tab navigator exposed as settings, and every CameraStorageChecker.
 * storage reads the module's scope on each access. Instances come from builder(), which requires
 * the app component.
 */
package app.core2

import activity.ActivityProvider
import app.camerastorage.CameraStorageChecker
import app.media.BitmapSaver
import app.media.video.VideoPreviewGenerator
import app.permission.PermissionManager
import app.permission2.PermissionChecker
import navigation.FragmentNavigator
import tabs.TabFragmentNavigator

/**
 * Activity component: serves the app component's dependencies, delegated to it, together with
 * the activity-level ones of [ActivityModule]. Activity-level instances are created once per
 * component.
 */
class DaggerActivityComponent private constructor(
    appComponent: app.core.AppComponent,
    private val activityModule: ActivityModule,
) : AppComponent, app.core.AppDependencies by appComponent {

    /**
     * Lazy, so the module's scope is first read when a provider is needed rather than at build
     * time, and the scope may be set after build as long as it is set before that first use.
     */
    private val activityProvider: ActivityProvider by lazy { activityModule.provideActivityProvider() }

    override fun activityProvider(): ActivityProvider = activityProvider

    override val storage: scope.Companion
        get() = activityModule.providePersistentScope()

    override val settings: TabFragmentNavigator by lazy { activityModule.provideTabFragmentNavigator(activityProvider) }

    private val fragmentNavigator: FragmentNavigator by lazy { activityModule.provideFragmentNavigator(activityProvider) }

    override fun fragmentNavigator(): FragmentNavigator = fragmentNavigator

    /**
     * Builds a new checker chain on every call, unlike the cached navigators; only the
     * ActivityProvider and the scope's screenEventDelegateManager are shared.
     */
    override fun cameraStorageChecker(): CameraStorageChecker = CameraStorageChecker(
        PermissionChecker(PermissionManager(context, activityProvider, storage.screenEventDelegateManager)))

    override fun videoPreviewGenerator(): VideoPreviewGenerator = VideoPreviewGenerator(context, BitmapSaver(context))

    /**
     * The constructor is internal, so callers obtain a builder through builder(); each setter
     * returns the same builder for chaining.
     */
    class Builder internal constructor() {
        private var appComponent: app.core.AppComponent? = null
        private var activityModule: ActivityModule? = null

        fun appComponent(appComponent: app.core.AppComponent): Builder = apply {
            this.appComponent = appComponent
        }

        fun activityModule(activityModule: ActivityModule): Builder = apply {
            this.activityModule = activityModule
        }

        /**
         * The app component is required; the module defaults to a new one.
         */
        fun build(): AppComponent = DaggerActivityComponent(
            checkNotNull(appComponent) { "${app.core.AppComponent::class.java.canonicalName} must be set" },
            activityModule ?: ActivityModule(),
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
