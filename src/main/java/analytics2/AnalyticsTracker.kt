/*
 * Sends analytics through the api store given to AnalyticsSender. Events go either to a subset of
 * services chosen by class, or, through the inherited track, without a filter. setUserProperties
 * writes fixed keys and one key per push type through the store, then passes the user id to the
 * MyTracker api directly. trackAmplitudeEvent likewise goes straight to the Amplitude api. Screen
 * views go to a separate ScreenTracker.
 */
package analytics2

import `is`.mdk.app.domain.user.UserProperties
import analytics.AnalyticsApi
import analytics.AnalyticsSender
import trackers.AmplitudeApi
import analyticsapi.AnalyticsApiStore
import trackers.MyTrackerApi
import events.AnalyticsDispatcher
import eventcore.AnalyticsEvent
import app.notification2.PushNotificationType
import app.analytics3.ScreenTracker
import strings.emptyString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.KClass

/*
Класс, занимающийся трекингом аналитики. Может разослать событие выбранным аналитикам,
сохранить данные о пользователе и отследить показ экрана.
*/
class AnalyticsTracker(
    apiStore: AnalyticsApi,
    private val screenTrackingStore: ScreenTracker
) : AnalyticsSender(apiStore) {

    /**
     * The constructor's apiStore must be an AnalyticsApiStore, or construction throws
     * ClassCastException. This list is read once here and is what the class filter in trackEvent
     * checks.
     */
    private val analyticsApis = (apiStore as AnalyticsApiStore).apis()

    /*
     Возвращает текущую дату в формате yyyyMMdd.
    */
    private fun currentCohortDate(): String {
        // Берет текущую дату в виде calendar
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Uses the device's default time zone and locale, so the result is the local calendar day
        // as eight digits: year, then month, then day.
        val calendar = Calendar.getInstance()

        return dateFormat.format(calendar.time)
    }

    /**
     * Maps a push type to its user-property key. Types not listed here fall to emptyString().
     */
    private fun notificationEventName(type: PushNotificationType): String =
        when (type) {
            PushNotificationType.POST_LIKED -> "post_likes_on"
            PushNotificationType.COMMENT_LIKED -> "comment_likes_on"
            PushNotificationType.POST_COMMENTED -> "post_commented_on"
            PushNotificationType.MENTION -> "mentioned_on"
            PushNotificationType.USER_FOLLOWED -> "subscriptions_on"
            PushNotificationType.ROCKET_RECEIVED -> "awards_on"
            else -> emptyString()
        }

    // Запись в аналитику
    fun trackEvent(event: AnalyticsEvent, analyticsApiClassList: List<KClass<out AnalyticsApi>>) {
        val target = mutableListOf<AnalyticsApi>()
        analyticsApis.forEach {
            // KClass comparison is exact, so an instance of a subclass of a listed class is not
            // picked. Only membership counts, not the order of the list.
            if (analyticsApiClassList.contains(it::class)) {
                target.add(it)
            }
        }

        // Wraps just the selected apis in a new store, so the dispatcher reaches only them.
        AnalyticsDispatcher.dispatch(AnalyticsApiStore(target), event).send()
    }

    // Отправить данные о пользователе
    fun setUserProperties(userProperties: UserProperties) {
        apiStore.setUserProperty("set_user_id", userProperties.id.toString())
        apiStore.setUserProperty("language", userProperties.countryCode.toString())
        apiStore.setUserProperty("push_granted", userProperties.areNotificationsEnabled.toString())
        apiStore.setUserProperty("cohort_week", userProperties.cohortWeek.toString())
        apiStore.setUserProperty("cohort_year", userProperties.cohortYear.toString())
        apiStore.setUserProperty(
            "cohort_date", currentCohortDate()
        )
        // Unlike the other values, use_promo is sent as "1" or "0" rather than through toString().
        apiStore.setUserProperty("use_promo", if (userProperties.usePromo) "1" else "0")
        apiStore.setUserProperty(
            "subscribed_to_authors",
            userProperties.authorSubscriptionsCount.toString()
        )
        for (pushSetting in userProperties.pushSettings) {
            // Settings whose type is null are skipped. Each other one sets its key to its enabled
            // value as text.
            pushSetting.type?.let { notificationType ->
                apiStore.setUserProperty(
                    notificationEventName(notificationType),
                    pushSetting.enabled.toString()
                )
            }
        }

        // Передать id пользователя в MyTracker
        (apiStore as? AnalyticsApiStore)?.apis()
            ?.firstOrNull { it is MyTrackerApi }
            .let { (it as MyTrackerApi).setUserId(userProperties.id.toString()) }
    }

    fun setUserProperty(key: String, value: String) {
        apiStore.setUserProperty(key, value)
    }

    /**
     * Sends key straight to the first AmplitudeApi in the store, not through the dispatcher.
     */
    fun trackAmplitudeEvent(key: String) {
        (apiStore as? AnalyticsApiStore)?.apis()?.firstOrNull { it is AmplitudeApi }
            .let { (it as AmplitudeApi).trackEvent(key) }
    }

    /**
     * Screen views go to screenTrackingStore, not to the analytics apis.
     */
    fun trackScreen(screenName: String) {
        screenTrackingStore.trackScreen(screenName)
    }

    /** Sends the event to every analytics service. */
    fun trackEvent(event: AnalyticsEvent) = track(event)
}
