/*
 * Pairs each report reason with a numeric id and display text; UNKNOWN uses id -1.
 */
package moderation

enum class ReportReason(val id: Int, val string: String) { 
    SPAM(0,"spam"),
    INAPPROPRIATE_MATERIALS(1,"inappropriate content"),
    BAD_BEHAVIOR(2,"bad behavior"),
    BREAK_BOARD_RULES(3,"break board rules"),
    UNKNOWN(-1,"");

    companion object
}
