/*
 * Carries three contribution counters of a user as read from JSON and maps them into
 * UserContribution, with 0 for any missing counter. Nothing in the class writes the private fields
 * after construction, so their values come only from JSON binding. equals and hashCode compare
 * those raw nullable values field by field.
 */
package `is`.mdk.app.i_network.response.user

import com.google.gson.annotations.SerializedName
import `is`.mdk.app.domain.user.UserContribution
import app.data.source.Transformable

class UserContributionObj : Transformable<UserContribution> {
    @SerializedName("contentPostsCount")
    private var contentPostsCount: Int? = null

    @SerializedName("commentsCount")
    private var commentsCount: Int? = null

    @SerializedName("starredPostsCount")
    private var starredPostsCount: Int? = null

    /**
     * A missing counter and a counter sent as 0 both produce 0, so the domain object cannot show
     * which one the server sent.
     */
    override fun transform(): UserContribution {
        return UserContribution(
            contentPostsCount = contentPostsCount ?: 0,
            commentsCount = commentsCount ?: 0,
            starredPostsCount = starredPostsCount ?: 0,
        )
    }

    /**
     * Null and 0 count as different here, although transform maps both to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserContributionObj) return false

        if (contentPostsCount != other.contentPostsCount) return false
        if (commentsCount != other.commentsCount) return false
        if (starredPostsCount != other.starredPostsCount) return false

        return true
    }

    /**
     * With counts 1, 2 and 3 the result is (31*1+2)*31+3 = 1026, and a null counter adds 0 at its
     * step.
     */
    override fun hashCode(): Int {
        var result = contentPostsCount?.hashCode() ?: 0
        result = 31 * result + (commentsCount?.hashCode() ?: 0)
        result = 31 * result + (starredPostsCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserContributionObj(contentPostsCount=$contentPostsCount, " +
                "commentsCount=$commentsCount, starredPostsCount=$starredPostsCount)"
    }
}
