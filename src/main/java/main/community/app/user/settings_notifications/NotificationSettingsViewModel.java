/*
 * Holds the notification settings screen state and starts loading it as soon as the view model
 * exists. settingsState is the writable flow, and settingsFlow is a read-only view of that same
 * flow for the UI. The constructor seeds a NotificationSettingsState(false, null, null) and
 * launches LoadSettingsTask. handleError either writes a load error into the state or relaunches
 * UpdateSettingsTask after an update failure.
 */
package main.community.app.user.settings_notifications;

import Ib.AnalyticsService;

import Pa.ArgChecks;

import Re.NotificationInteractor;

import ab.CoroutineExtensions;

import ad.BaseViewModel;

import db.MutableStateFlow;
import db.ReadOnlyStateFlow;
import db.StateFlows;

import h6.AppConfig;

import jj.LoadSettingsTask;
import jj.UpdateSettingsTask;

import main.community.app.network.notifications.exception.NotificationsSettingsException;
import main.community.app.network.notifications.exception.NotificationsSettingsUpdateException;

import oc.NotificationSettingsState;

import tg.SettingsReducer;

public final class NotificationSettingsViewModel extends BaseViewModel {
    public final NotificationInteractor notificationInteractor;
    public final AnalyticsService analyticsService;
    public final AppConfig resourceProvider;
    public final MutableStateFlow settingsState;
    public final ReadOnlyStateFlow settingsFlow;

    public NotificationSettingsViewModel(NotificationInteractor notificationInteractor, AnalyticsService analyticsService, AppConfig resourceProvider) {
        ArgChecks.checkParameter("notificationInteractor", notificationInteractor);
        ArgChecks.checkParameter("analyticsService", analyticsService);
        this.notificationInteractor = notificationInteractor;
        this.analyticsService = analyticsService;
        this.resourceProvider = resourceProvider;
        // This is the value collectors see before LoadSettingsTask produces anything.
        this.settingsState = StateFlows.create(new NotificationSettingsState(false, null, null));
        this.settingsFlow = new ReadOnlyStateFlow(this.settingsState);
        CoroutineExtensions.launch(this, null, null, new LoadSettingsTask(this, null), 3);
    }

    @Override // ad.BaseViewModel
    public final void handleError(Throwable throwable) {
        MutableStateFlow stateFlow;
        Object value;
        ArgChecks.checkParameter("throwable", throwable);
        if (throwable instanceof NotificationsSettingsException) {
            // This is a lock-free update. It reads the current value, computes the error state
            // from it with SettingsReducer.withError, and publishes the result only if no other
            // writer replaced the value in between. When it loses that race, compareAndSet returns
            // false and the loop retries with the fresh value, so a concurrent result is not
            // overwritten by a stale copy.
            do {
                stateFlow = this.settingsState;
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, SettingsReducer.withError((NotificationSettingsState) value, throwable)));
        } else if (throwable instanceof NotificationsSettingsUpdateException) {
            CoroutineExtensions.launch(this, null, null, new UpdateSettingsTask(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }
}
