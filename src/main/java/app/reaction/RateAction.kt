/*
 * Lists rating actions, each paired with its lowercase string value.
 */
package app.reaction

enum class RateAction(val string: String) {
    UP("up"), DOWN("down"), NO_RATE("no_rate"), ROCKET("rocket")
}
