package app.post

import app.reaction.Rateable
import app.reaction.Vote
import java.io.Serializable

data class PostRate(
    val likes: Int = 0,
    val dislikes: Int = 0,
    override val rateType: Vote = Vote.NO_RATE
) : Rateable, Serializable {
    /**
     * With 10 likes and 3 dislikes the rating is 7. It can go negative.
     */
    override val rating: Int
        get() = likes - dislikes
    val isDisliked: Boolean
        get() = rateType == Vote.DISLIKE
    val isLiked: Boolean
        get() = rateType == Vote.LIKE
}
