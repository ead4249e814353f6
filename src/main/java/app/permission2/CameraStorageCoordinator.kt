/*
 * Keeps a context and a permission checker, and builds three holders from one navigator and
 * provider pair when it is constructed. The class declares no methods, so these objects are only
 * created and held.
 */
package app.permission2

import android.content.Context
import activity.ActivityProvider
import navigation.ActivityNavigator

class CameraStorageCoordinator(
    private val context: Context,
    activityNavigator : ActivityNavigator,
    activityProvider : ActivityProvider,
    private val cameraStoragePermissionChecker: PermissionChecker,
) {
    /**
     * Every holder receives the same navigator and provider instances.
     */
    private val navHolder = ActivityNavHolder(activityNavigator, activityProvider)

    private val routeHolder = ActivityRouteHolder(activityNavigator, activityProvider)

    private val launchHolder = ActivityLaunchHolder(activityNavigator, activityProvider)

}
