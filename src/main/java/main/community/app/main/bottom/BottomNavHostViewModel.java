/*
 * Holds the state behind a bottom-navigation host screen: the current tab under the "tabHost"
 * saved-state key, bottom paddings, a guide banner's text and visibility, and separate tab and
 * guide event streams. The constructor fills the banner text and visibility once, from remote
 * config and shared preferences. The methods that take a LifecycleOwner then drive the session.
 * onStart hands off a StartTask, a reports the current tab to analytics and may hand off a
 * RefreshTask, onStop records the last-session timestamp, and onDestroy reports the session end.
 * onStop and onDestroy write the same SessionStore preference keys.
 */
package main.community.app.main.bottom;

import Pa.l;

import ab.C_2;

import analytics.AnalyticsService;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.k;

import cb.g_2;

import config.AppConfig;

import connectivity.Connectivity;

import connector.FeatureConnector;

import db.a0_2;
import db.d_2;
import db.g0_2;
import db.t0_2;

import hosttasks.RefreshTask;
import hosttasks.StartTask;

import java.util.Locale;

import main.community.app.network.notifications.exception.NotificationsUnreadException;

import navigator.FeatureNavigator;

import notifications.NotificationInteractor;

import prefs.Prefs;

import remoteconfig.RemoteConfigInteractor;

import session.SessionChangedInteractor;
import session.SessionInteractor;

import sessionevents.SessionEndReason;

import storage.SessionStore;

import tabs.DefaultTab;
import tabs.NotificationsTab;
import tabs.SearchTab;
import tabs.Tab;

import ui.Paddings;

import viewmodel.BaseViewModel;

public final class BottomNavHostViewModel extends BaseViewModel implements k {

    public final SessionInteractor sessionInteractor;
    public final NotificationInteractor notificationInteractor;
    public final AnalyticsService analyticsService;
    public final AppConfig appConfig;
    public final SessionChangedInteractor sessionChangedInteractor;
    public final FeatureNavigator featureNavigator;
    public final FeatureConnector featureConnector;
    public final Connectivity connectivity;
    public final RemoteConfigInteractor remoteConfigInteractor;
    public final SharedPreferences sharedPreferences;

    /**
     * Current tab, built from the "tabHost" entry of the SavedStateHandle with DefaultTab.INSTANCE
     * as the second argument; method a reads its value and casts it to Tab.
     */
    public final a0_2 tabHostState;

    /**
     * Writable padding state that starts with all four values at 0; paddingFlow is built around
     * this same object.
     */
    public final t0_2 paddingState;
    public final a0_2 paddingFlow;

    /**
     * The tab and guide channels are created with identical arguments (-2, 6, null), and tabEvents
     * and guideEvents are each derived from their own channel.
     */
    public final g_2 tabChannel;
    public final d_2 tabEvents;

    public final g_2 guideChannel;
    public final d_2 guideEvents;

    /**
     * Only this wrapper is kept as a field, and the state it wraps is local to the constructor, so
     * within this class the banner text is written only once, there.
     */
    public final a0_2 bannerTextFlow;
    /**
     * Writable guide visibility that starts false; the end of the constructor overwrites it, and
     * guideVisibleFlow is built around the same object.
     */
    public final t0_2 guideVisibleState;
    public final a0_2 guideVisibleFlow;

    public BottomNavHostViewModel(SavedStateHandle savedStateHandle, SessionInteractor sessionInteractor, NotificationInteractor notificationInteractor, AnalyticsService analyticsService, AppConfig appConfig, SessionChangedInteractor sessionChangedInteractor, FeatureNavigator featureNavigator, FeatureConnector featureConnector, Connectivity connectivity, RemoteConfigInteractor remoteConfigInteractor, SharedPreferences sharedPreferences) {
        l.f("savedStateHandle", savedStateHandle);
        l.f("sessionInteractor", sessionInteractor);
        l.f("notificationInteractor", notificationInteractor);
        l.f("analyticsService", analyticsService);
        l.f("sessionChangedInteractor", sessionChangedInteractor);
        l.f("featureNavigator", featureNavigator);
        l.f("featureConnector", featureConnector);
        l.f("connectivity", connectivity);
        l.f("remoteConfigInteractor", remoteConfigInteractor);
        l.f("sharedPreferences", sharedPreferences);

        this.sessionInteractor = sessionInteractor;
        this.notificationInteractor = notificationInteractor;
        this.analyticsService = analyticsService;
        this.appConfig = appConfig;
        this.sessionChangedInteractor = sessionChangedInteractor;
        this.featureNavigator = featureNavigator;
        this.featureConnector = featureConnector;
        this.connectivity = connectivity;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.sharedPreferences = sharedPreferences;

        this.tabHostState = savedStateHandle.c("tabHost", DefaultTab.INSTANCE);

        t0_2 padding = g0_2.c(new Paddings(0, 0, 0, 0));
        this.paddingState = padding;
        this.paddingFlow = new a0_2(padding);

        g_2 tabChannel = a.a_2.a(-2, 6, null);
        this.tabChannel = tabChannel;
        this.tabEvents = g0_2.r(tabChannel);

        g_2 guideChannel = a.a_2.a(-2, 6, null);
        this.guideChannel = guideChannel;
        this.guideEvents = g0_2.r(guideChannel);

        t0_2 bannerText = g0_2.c("");
        this.bannerTextFlow = new a0_2(bannerText);

        t0_2 guideVisible = g0_2.c(Boolean.FALSE);
        this.guideVisibleState = guideVisible;
        this.guideVisibleFlow = new a0_2(guideVisible);

        // The banner key depends on the default locale's language: when the l.b check of it
        // against "ru" passes, the "_ru" key is used, and every other outcome selects the "_en"
        // key.
        String lang = Locale.getDefault().getLanguage();
        String key = l.b(lang, "ru") ? "guide_banner_text_ru" : "guide_banner_text_en";

        // The remote-config string for the chosen key replaces the initial empty banner text.
        bannerText.m(remoteConfigInteractor.getString(key));
        // Visibility is true only when both the KEY_FEED_ONBOARDING_BANNER_VISIBLE preference
        // (read with true as the fallback argument) and the remote guide_banner_active flag are
        // true. For example, a stored false hides the guide even if the remote flag is true, and
        // in that case the remote flag is not read at all, because || stops at its first true
        // operand.
        this.guideVisibleState.m((!Prefs.getBoolean(sharedPreferences,
                "KEY_FEED_ONBOARDING_BANNER_VISIBLE", true)
                || !remoteConfigInteractor
                .getBoolean("guide_banner_active")) ? false : true);
    }

    @Override
    public final void onError(Throwable th) {
        l.f("throwable", th);
        super.onError(th);

        if (th instanceof NotificationsUnreadException) {
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        l.f("owner", owner);
        // Each call builds a new StartTask holding this view model and passes it to C_2.v with the
        // other arguments null, null and 3.
        C_2.v(this, null, null, new StartTask(this, null), 3);
    }

    /**
     * Runs two independent steps: an analytics call for the current tab, then a conditional
     * refresh. Only SearchTab tracks "search" and only NotificationsTab tracks "notifications";
     * DefaultTab and any other tab track nothing.
     */
    @Override
    public final void a(LifecycleOwner owner) {
        l.f("owner", owner);
        Tab current = (Tab) tabHostState.a.getValue();
        if (current instanceof SearchTab) {
            analyticsService.tracker.track("search");
        } else if (current instanceof NotificationsTab) {
            analyticsService.tracker.track("notifications");
        }

        // A new RefreshTask is handed to C_2.v only when the session has not changed and the
        // device is not disconnected. A changed session skips it even while online, and being
        // offline skips it even with an unchanged session.
        if (!sessionChangedInteractor.hasChanged() && !connectivity.isDisconnected()) {
            C_2.v(this, null, null, new RefreshTask(this, null), 3);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Overwrites LATEST_SESSION_TIMESTAMP in the session store's preferences with the current
        // wall-clock time in milliseconds; onDestroy writes the same key.
        SessionInteractor interactor = sessionInteractor;
        long now = System.currentTimeMillis();
        SessionStore store = interactor.store;
        // getClass() on store throws NullPointerException when the interactor holds no store,
        // before any preference is written.
        store.getClass();
        Prefs.putLong(store.preferences, "LATEST_SESSION_TIMESTAMP", now);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // The steps run in a fixed order. The current time is stored first, and
        // reportSession(SessionEndReason.END) is called while that timestamp is in the
        // preferences. Only after that are LATEST_SESSION_USER_ID and LATEST_SESSION_TIMESTAMP
        // both reset to 0.
        SessionInteractor interactor = sessionInteractor;
        long now = System.currentTimeMillis();
        SessionStore store = interactor.store;
        store.getClass();
        Prefs.putLong(store.preferences, "LATEST_SESSION_TIMESTAMP", now);
        interactor.reportSession(SessionEndReason.END);
        store.getClass();
        SharedPreferences prefs = store.preferences;
        Prefs.putLong(prefs, "LATEST_SESSION_USER_ID", 0L);
        Prefs.putLong(prefs, "LATEST_SESSION_TIMESTAMP", 0L);
    }
}
