package deeplink

import android.content.Intent
import nf.t_2

class DynamicLinkInteractor(private val dynamicLinkRepository: DynamicLinkRepository) {

    /**
     * A link is detected by the text "firebase" anywhere in the intent extras' string form.
     */
    fun hasDynamicLink(intent: Intent): Boolean = dynamicLinkRepository.isFirebaseLink(intent)

    fun resolveLink(intent: Intent): t_2<String> =
        dynamicLinkRepository.parseLink(intent)
}
