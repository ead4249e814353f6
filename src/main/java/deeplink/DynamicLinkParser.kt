package deeplink

import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import nf.t_2
import strings.defaultString

class DynamicLinkParser {

    fun isFirebaseLink(intent: Intent): Boolean {
        // False when the intent has no extras.
        return intent.extras?.toString()?.run { contains(FIREBASE) } == true
    }

    fun parseLink(intent: Intent): t_2<String> {
        // Emits exactly once: the matched code, an empty default on no match, or the failure.
        return t_2.c { emitter ->
            FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingData ->
                    val parsed = pendingData
                        ?.link
                        ?.pathSegments
                        ?.find(pattern::matches)
                    // Null pending data, a null link or no six-character segment all end here.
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
