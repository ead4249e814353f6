package app.core2

import app.media.video.VideoPreviewGenerator
import app.camerastorage.CameraStorageChecker
import activity.ActivityProvider
import navigation.FragmentNavigator
import tabs.TabFragmentNavigator
// joined when its users are in the build: import eventbus.RxBus

/**
 * Application-wide services exposed to feature components; each accessor returns the instance the
 * graph holds.
 */
interface AppDependencies {
    fun activityProvider(): ActivityProvider
    fun videoPreviewGenerator(): VideoPreviewGenerator
    fun cameraStorageChecker(): CameraStorageChecker
    /**
     * Navigator of the screen's tab fragments.
     */
    val settings: TabFragmentNavigator
    /**
     * The screen's persistent scope.
     */
    val storage: scope.Companion
    fun fragmentNavigator(): FragmentNavigator
    // joined when its users are in the build: fun rxBus(): RxBus
}
