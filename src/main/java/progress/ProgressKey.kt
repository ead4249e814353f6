package progress

/**
 * Step of the first-start flow the user has reached; [pos] is the stored value.
 */
enum class ProgressKey(val pos: Int) {
    UNSPECIFIED(-1),
    NICKNAME(0),
    ONBOARDING_CHAT(1),
    ONBOARDING_TOPICS(2),
    MAIN(3);

    companion object {
        fun fromPosition(pos: Int): ProgressKey = values().firstOrNull { it.pos == pos } ?: UNSPECIFIED
    }
}
