package deeplink

import android.content.Intent
import nf.t_2

/**
 * Forwards to the parser, so tests can swap the parser underneath.
 */
class DynamicLinkRepository(private val dynamicLinkParser: DynamicLinkParser) {

    fun isFirebaseLink(intent: Intent): Boolean = dynamicLinkParser.isFirebaseLink(intent)

    fun parseLink(intent: Intent): t_2<String> = dynamicLinkParser.parseLink(intent)
}
