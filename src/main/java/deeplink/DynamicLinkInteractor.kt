/*
 * Gives callers link detection and resolution by passing each Intent straight to
 * DynamicLinkRepository, adding no logic.
 */
package deeplink

import android.content.Intent
import io.reactivex.Single

class DynamicLinkInteractor(private val dynamicLinkRepository: DynamicLinkRepository) {

    fun hasDynamicLink(intent: Intent): Boolean = dynamicLinkRepository.isFirebaseLink(intent)

    fun resolveLink(intent: Intent): Single<String> =
        dynamicLinkRepository.parseLink(intent)
}
