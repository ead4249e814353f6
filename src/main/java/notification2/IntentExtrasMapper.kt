/*
 * Turns Intent extras into a string map; null values become DefaultStrings.defaultValue(), and an
 * Intent without extras gives an empty map.
 */
package notification2

import android.content.Intent
import android.os.Bundle
import strings.DefaultStrings

object IntentExtrasMapper {

    fun toMap(intent: Intent): Map<String, String> {
        val extras: Bundle = intent.extras ?: return mutableMapOf()
        return extras.keySet()
            .associateWith { extras[it]?.toString() ?: DefaultStrings.defaultValue() }
    }
}
