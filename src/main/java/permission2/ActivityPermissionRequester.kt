/*
 * Asks for runtime permissions through the current activity; the base requester gets the event
 * delegates, navigator, and preferences.
 */
package permission2

import android.content.SharedPreferences
import screen.ScreenEventDelegateManager
import navigation.ActivityNavigator
import activity.ActivityProvider
import compat.ActivityPermissions

class ActivityPermissionRequester(
  eventDelegateManager: ScreenEventDelegateManager,
  activityNavigator: ActivityNavigator,
  sharedPreferences: SharedPreferences,
  private val activityProvider: ActivityProvider
) : PermissionRequester(
  eventDelegateManager,
  activityProvider,
  activityNavigator,
  sharedPreferences
) {
  override fun requestPermission(permissionRequest: PermissionRequest) {
    // The request code from the request object is passed along, so results can be matched back to
    // that request type.
    ActivityPermissions.requestPermissions(activityProvider.activity(), permissionRequest.getPermissions(),
      permissionRequest.getRequestCode())
  }
}
