package app.reaction

/**
 * Something users vote on: its [rating] and the current user's vote.
 */
interface Rateable {
    val rating: Int
    val rateType: Vote
}
