/*
 * Holds one daily task as Gson fills it from JSON and converts it into a DailyQuest. equals,
 * hashCode and toString are written by hand over all seven fields.
 */
package `is`.mdk.app.i_gamification.response

import com.google.gson.annotations.SerializedName
import dailyquest.DailyQuest
import dailyquest.DailyQuestStatus
import strings.emptyString
import app.data.source.Transformable

class DailyQuestObj : Transformable<DailyQuest> {

    @SerializedName("id")
    private var questId: Long? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("body")
    private var body: String? = null

    @SerializedName("value")
    private var value: Int? = null

    @SerializedName("currentProgress")
    private var currentProgress: Int? = null

    @SerializedName("maxProgress")
    private var maxProgress: Int? = null

    /**
     * Raw numeric status. Only DailyQuestStatus.fromId gives it meaning, and fromId receives the
     * value even when it is null.
     */
    @SerializedName("status")
    private var status: Int? = null

    override fun transform(): DailyQuest {
        // Each missing number becomes 0 and each missing text becomes emptyString(). The progress
        // values are copied without checking currentProgress against maxProgress.
        return DailyQuest(
            id = questId ?: 0,
            title = title ?: emptyString(),
            body = body ?: emptyString(),
            value = value ?: 0,
            currentProgress = currentProgress ?: 0,
            maxProgress = maxProgress ?: 0,
            status = DailyQuestStatus.fromId(status)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparison covers all seven fields, and null equals null. Two instances with the same
        // field values are therefore equal, even though this is not a data class.
        if (other !is DailyQuestObj) return false

        if (questId != other.questId) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (value != other.value) return false
        if (currentProgress != other.currentProgress) return false
        if (maxProgress != other.maxProgress) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields with multiplier 31 and treats null as 0, which keeps
        // hashCode consistent with equals. For example, an object whose fields are all null hashes
        // to 0.
        var result = questId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (currentProgress?.hashCode() ?: 0)
        result = 31 * result + (maxProgress?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DailyQuestObj(id=$questId, title=$title, body=$body, value=$value, " +
                "currentProgress=$currentProgress, maxProgress=$maxProgress, status=$status)"
    }
}
