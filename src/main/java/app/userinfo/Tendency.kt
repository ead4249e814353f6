package app.userinfo

/**
 * The value is an Int code, so each entry's value must stay unique and unchanged.
 */
enum class Tendency(val value: Int) {
    /**
     * Tendency is not defined
     */
    UNDEFINED(value = 0),

    /**
     * The tendency of the user's position in the rating is positive
     */
    POSITIVE(value = 1),

    /**
     * The tendency of the user's position in the rating is negative
     */
    NEGATIVE(value = 2);

    companion object
}
