/*
 * Declares the "region_choose_screen" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class RegionChooseScreenEvent: AnalyticsEvent("region_choose_screen")
