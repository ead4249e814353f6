/*
 * Keeps a persistent scope set from outside and builds the activity-level objects from it: an
 * ActivityProvider over the scope, and navigators over that provider, the tab navigator also
 * taking the scope's screenEventDelegateManager.
 */
package app.core2

import activity.ActivityProvider
import navigation.FragmentNavigator
import tabs.TabFragmentNavigator

/**
 * Activity-level bindings: the screen's persistent scope and what is derived from it.
 */
class ActivityModule {

    /**
     * Must be set through setPersistentScope before any provide method runs, since reading an
     * unset lateinit throws.
     */
    private lateinit var scope: scope.Companion

    fun setPersistentScope(persistentScope: scope.Companion) {
        this.scope = persistentScope
    }

    fun providePersistentScope(): scope.Companion = scope

    fun provideActivityProvider(): ActivityProvider = ActivityProvider(scope)

    fun provideFragmentNavigator(activityProvider: ActivityProvider): FragmentNavigator =
        FragmentNavigator(activityProvider)

    fun provideTabFragmentNavigator(activityProvider: ActivityProvider): TabFragmentNavigator =
        TabFragmentNavigator(activityProvider, scope.screenEventDelegateManager)
}
