/*
 * Detects dynamic links in an Intent and resolves them, wrapping the Firebase callback API in an
 * RxJava Single.
 */
package deeplink

import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.Single
import strings.DefaultStrings.defaultString

class DynamicLinkParser {

    fun isFirebaseLink(intent: Intent): Boolean {
        // Searches the Bundle's string form for FIREBASE. Null extras give false.
        return intent.extras?.toString()?.run { contains(FIREBASE) } == true
    }

    fun parseLink(intent: Intent): Single<String> {
        // On success, emits the first path segment matching pattern, or defaultString() when data,
        // link or match is missing. On failure, passes the exception to onError.
        return Single.create { emitter ->
            FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingData ->
                    val parsed = pendingData
                        ?.link
                        ?.pathSegments
                        ?.find(pattern::matches)
                    emitter.onSuccess(parsed ?: defaultString())
                }.addOnFailureListener {
                    emitter.onError(it)
                }
        }
    }

    companion object {
        private const val FIREBASE = "firebase"
    }
}
