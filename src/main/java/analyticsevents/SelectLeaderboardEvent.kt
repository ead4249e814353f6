/*
 * Declares the "select_leaderboard" event, which carries no parameters.
 */
package analyticsevents

import eventcore.AnalyticsEvent

class SelectLeaderboardEvent : AnalyticsEvent("select_leaderboard")
