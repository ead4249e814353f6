package app.permission

import activity.ActivityProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Single
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import ru.surfstudio.android.core.ui.event.result.RequestPermissionsResultDelegate


/**
 * Answers a permission request with whether every permission it names is granted to the app: at
 * once where all are granted already, else after asking the user, through the screen's current
 * activity, for the ones still missing (the answer comes back through the screen's delegates).
 */
class PermissionManager(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val eventDelegateManager: ScreenEventDelegateManager,
) {

    fun request(request: PermissionRequest): Single<Boolean> = Single.create { emitter ->
        val missing = request.permissions().filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return@create emitter.onSuccess(true)
        val delegate = object : RequestPermissionsResultDelegate {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
                if (requestCode != REQUEST_CODE) return false
                emitter.onSuccess(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                return true
            }
        }
        eventDelegateManager.register(delegate)
        emitter.setCancellable { eventDelegateManager.unregister(delegate) }
        ActivityCompat.requestPermissions(activityProvider.get(), missing.toTypedArray(), REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}
