/*
 * Holds a comment's rating count and vote, defaulting to zero and NO_RATE.
 */
package app.comment

import app.reaction.Rateable
import app.reaction.Vote
import java.io.Serializable

data class CommentRate(
    override var rating: Int = 0,
    override var rateType: Vote = Vote.NO_RATE
) : Rateable, Serializable
