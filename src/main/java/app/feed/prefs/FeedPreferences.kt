/*
 * Persists feed settings in a SharedPreferences instance through the SharedPrefs helpers: per-feed
 * content type and period, single-column mode, update timestamps, post creation amount and a
 * sort-switch timestamp. Per-feed values use a fixed prefix joined with the feed name, so each
 * name gets its own pair of keys. Setters must therefore be called with the same name the getter
 * later reads. The default content type is not fixed but comes from the ExperimentManager at read
 * time.
 */
package app.feed.prefs

import android.content.SharedPreferences
import app.experiment.ExperimentManager
import app.feed.model.FeedType
import app.prefs3.SharedPrefs
import values.IntValue
import java.util.Date

class FeedPreferences(
    private val noBackupSharedPref: SharedPreferences,
    private val experimentInteractor: ExperimentManager
) {

    fun resetSortSwitchTime() {
        // Stores -1 rather than removing the key, so the key is present and holds -1.
        SharedPrefs.putLong(noBackupSharedPref, S_FEED_SORT_TYPE_SWITCH_TIMESTAMP, -1L)
    }

    /**
     * @return the stored content type id and period for the feed [name]
     */
    fun getContentTypeAndPeriod(name: String): Pair<Int, Int> {
        // A missing experiment or a null value counts as 1, which falls into the HOT branch below.
        val experimentFeed = experimentInteractor
            .getExperiment(IntValue::class)?.value ?: 1

        // The experiment only supplies the fallback, and a type already saved with setContentType
        // wins. For example, value 3 with nothing stored for "main" returns INTERESTING.id paired
        // with period 0.
        val experimentFeedTypeKey = when (experimentFeed) {
            3 -> FeedType.INTERESTING.id
            else -> FeedType.HOT.id
        }

        val sort = SharedPrefs.getInt(
            noBackupSharedPref,
            S_FEED_CONTENT_TYPE_ + name,
            experimentFeedTypeKey
        )
        val period = SharedPrefs.getInt(noBackupSharedPref, S_FEED_CONTENT_PERIOD_ + name, 0)

        return sort to period
    }

    fun getFeedUpdateTime(): Long {
        return SharedPrefs.getLong(noBackupSharedPref, S_FEED_UPDATE_TIME)
    }

    fun getLastFeedUpdateDate(): Date {
        // With no stored time, the default 0 yields the epoch date rather than null.
        val timestamp = SharedPrefs.getLong(noBackupSharedPref, S_LAST_FEED_UPDATE_TIME, 0)
        return Date(timestamp)
    }

    fun getPostCreationAmount(): Int {
        return SharedPrefs.getInt(noBackupSharedPref, S_POST_CREATION_AMOUNT)
    }

    fun isSingleColumnMode(): Boolean {
        // Single-column mode reads as on until setSingleColumnMode(false) is stored.
        return SharedPrefs.getBoolean(noBackupSharedPref, S_FEED_SINGLE_COLUMN_MODE_ENABLED, true)
    }

    fun setLastFeedUpdateDate(date: Date) {
        SharedPrefs.putLong(noBackupSharedPref, S_LAST_FEED_UPDATE_TIME, date.time)
    }

    fun setContentPeriod(name: String, period: Int) {
        SharedPrefs.putInt(noBackupSharedPref, S_FEED_CONTENT_PERIOD_ + name, period)
    }

    fun setContentType(name: String, contentType: Int) {
        SharedPrefs.putInt(noBackupSharedPref, S_FEED_CONTENT_TYPE_ + name, contentType)
    }

    fun setFeedUpdateTime(time: Long) {
        SharedPrefs.putLong(noBackupSharedPref, S_FEED_UPDATE_TIME, time)
    }

    fun setPostCreationAmount(amount: Int) {
        SharedPrefs.putInt(noBackupSharedPref, S_POST_CREATION_AMOUNT, amount)
    }

    fun setSingleColumnMode(enabled: Boolean) {
        SharedPrefs.putBoolean(noBackupSharedPref, S_FEED_SINGLE_COLUMN_MODE_ENABLED, enabled)
    }

    companion object {

        private const val S_FEED_CONTENT_PERIOD_ = "FEED_CONTENT_PERIOD_"
        private const val S_FEED_CONTENT_TYPE_ = "FEED_CONTENT_TYPE_"
        private const val S_FEED_SINGLE_COLUMN_MODE_ENABLED = "FEED_SINGLE_COLUMN_MODE_ENABLED"
        private const val S_FEED_UPDATE_TIME = "FEED_UPDATE_TIME"
        private const val S_FEED_SORT_TYPE_SWITCH_TIMESTAMP = "FEED_SORT_TYPE_SWITCH_TIMESTAMP"
        private const val S_LAST_FEED_UPDATE_TIME = "LAST_FEED_UPDATE_TIME"
        private const val S_POST_CREATION_AMOUNT = "POST_CREATION_AMOUNT"
    }
}
