/*
 * Maps integer ids to votes; fromId returns NO_RATE for null or unmatched ids.
 */
package app.reaction

enum class Vote(val id: Int) {

    NO_RATE(0), LIKE(1), DISLIKE(2);

    companion object {
        fun fromId(id: Int?): Vote {
            Vote.values().forEach {
                if (id != null && it.id == id)
                    return it
            }

            return NO_RATE
        }
    }
}
