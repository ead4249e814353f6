/*
 * Lists the places a push permission request comes from, each with the string sent in push events.
 */
package analyticsevents

enum class PushSource(var string: String) {
    START("start"), POST("post"), COMMENT("comment"), SETTINGS("settings"), BELL("bell")
}
