/*
 * Shared sentinel constants; both unset markers equal -1.
 */
package request

import defaults.DefaultValues

object Sentinels {
    val defaultInt: Int = DefaultValues.defaultInt
    
    val unsetLong: Long = -1L
    val unsetInt: Int = -1
}
