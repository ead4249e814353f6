/*
 * Passes link detection and parsing unchanged to DynamicLinkParser, sitting between
 * DynamicLinkInteractor and the parser.
 */
package deeplink

import android.content.Intent
import io.reactivex.Single

class DynamicLinkRepository(private val dynamicLinkParser: DynamicLinkParser) {

    fun isFirebaseLink(intent: Intent): Boolean = dynamicLinkParser.isFirebaseLink(intent)

    fun parseLink(intent: Intent): Single<String> = dynamicLinkParser.parseLink(intent)
}
