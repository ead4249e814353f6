/*
 * Provides the analytics objects through factory methods, each building one tracker from what the
 * others provide. provideFirebaseAnalytics feeds both provideFirebaseApi and
 * provideFirebaseScreenTracker, and provideAmplitudeClient feeds provideAmplitudeApi.
 * provideCombinedApi gathers the four tracker APIs into one AnalyticsApiStore.
 * provideScreenTracker wraps the Firebase screen tracker.
 */
package renvavo

import activity.ActiveActivityHolder
import analytics.AnalyticsApi
import android.content.Context
import app.analytics.FirebaseScreenTracker
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics3.ScreenTracker
import trackers.AmplitudeApi
import analyticsapi.AnalyticsApiStore
import trackers.FirebaseApi
import trackers.MyTrackerApi
import trackers.YandexApi

class AnalyticsModule {

    fun provideAmplitudeApi(amplitudeClient: AmplitudeClient): AmplitudeApi {
        return AmplitudeApi(amplitudeClient = amplitudeClient)
    }

    /**
     * Amplitude.getInstance() returns the SDK's default shared client, so every call gives the
     * same instance.
     */
    fun provideAmplitudeClient(): AmplitudeClient = Amplitude.getInstance()

    fun provideCombinedApi(
        firebaseApi: FirebaseApi,
        yandexApi: YandexApi,
        amplitudeApi: AmplitudeApi,
        myTrackerApi: MyTrackerApi
    ): AnalyticsApi {
        // The list order is Firebase, Yandex, Amplitude, MyTracker, and AnalyticsApiStore receives
        // the trackers in that order; a new tracker must be added both here and as a parameter.
        return AnalyticsApiStore(listOf(firebaseApi, yandexApi, amplitudeApi, myTrackerApi))
    }

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        // FirebaseAnalytics.getInstance returns the SDK's shared instance for the application
        // behind this context.
        return FirebaseAnalytics.getInstance(context)
    }

    fun provideFirebaseApi(firebaseAnalytics: FirebaseAnalytics): FirebaseApi {
        return FirebaseApi(analytics = firebaseAnalytics)
    }

    fun provideFirebaseScreenTracker(
        firebaseAnalytics: FirebaseAnalytics,
        activeActivityHolder: ActiveActivityHolder
    ): FirebaseScreenTracker {
        // It needs the active activity holder in addition to the Firebase instance.
        return FirebaseScreenTracker(
            firebaseAnalytics = firebaseAnalytics,
            activeActivityHolder = activeActivityHolder
        )
    }

    fun provideMyTrackerApi(): MyTrackerApi {
        return MyTrackerApi()
    }

    fun provideScreenTracker(firebaseScreenTracker: FirebaseScreenTracker): ScreenTracker {
        // Screen tracking goes only to the Firebase tracker, unlike events, which go to all four
        // APIs.
        return ScreenTracker(listOf(firebaseScreenTracker))
    }

    fun provideYandexApi(): YandexApi {
        return YandexApi()
    }
}
