package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import io.reactivex.Single


/**
 * Answers a permission request with whether every permission it names is granted to the app.
 */
class PermissionManager(private val context: Context) {

    fun request(request: PermissionRequest): Single<Boolean> = Single.fromCallable {
        request.permissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
