package app.storage

import android.content.Context

/**
 * Folders of the app's file caches.
 */
object StorageProvider {

    /** The no-backup files folder, so cached data is never restored on another device. */
    @JvmStatic
    fun provide(context: Context): String = context.noBackupFilesDir.absolutePath
}
