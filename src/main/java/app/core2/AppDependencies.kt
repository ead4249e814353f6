package app.core2

import app.media.video.VideoPreviewGenerator
import app.camerastorage.CameraStorageChecker
import activity.ActivityProvider
import storage.Storage
import navigation.FragmentNavigator
import settings.Settings
import eventbus.RxBus

/**
 * Application-wide services exposed to feature components; each accessor returns the instance the
 * graph holds.
 */
interface AppDependencies {
    fun activityProvider(): ActivityProvider
    fun videoPreviewGenerator(): VideoPreviewGenerator
    fun cameraStorageChecker(): CameraStorageChecker
    fun settings(): Settings
    fun storage(): Storage
    fun fragmentNavigator(): FragmentNavigator
    fun rxBus(): RxBus
}
