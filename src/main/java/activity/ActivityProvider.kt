package activity

import android.app.Activity
import scope.Companion as PersistentScope

/**
 * Gives the activity that currently shows the screen of the given persistent scope; after a
 * recreation it returns the new activity.
 */
class ActivityProvider(private val persistentScope: PersistentScope) {

    fun get(): Activity = persistentScope.host.get()!!
}
