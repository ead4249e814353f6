/*
 * Gathers settings screen state: the current user from the user store, the player settings from
 * PlayerSettingsInteractor and the theme mode from ThemePreferences. The player settings and theme
 * mode are read once at construction. Each of these two values is kept in a t0_2 holder with its
 * own a0_2 wrapper. Events go into a channel that is also exposed as eventsFlow. No error handling
 * is overridden here.
 */
package main.community.app.user.settings;

import analytics.AnalyticsService;

import appsettings.ThemeSettings;

import base.BaseViewModel;

import config.AppConfig;

import db.a0_2;
import db.g0_2;
import db.j0_2;
import db.l0_2;
import db.t0_2;

import interactor.UsersInteractor;

import navigation.FeatureNavigator;

import player.PlayerSettingsInteractor;

import preferences.ThemePreferences;

public final class SettingsViewModel extends BaseViewModel {
    public final PlayerSettingsInteractor playerSettingsInteractor;
    public final a0_2 currentUserState;
    public final t0_2 playerSettingsState;
    public final a0_2 playerSettingsFlow;
    public final t0_2 settingsState;
    public final a0_2 settingsFlow;
    public final cb.g_2 events;
    public final db.d_2 eventsFlow;
    public final AnalyticsService analyticsService;
    public final ThemeSettings settingsProvider;
    public final AppConfig sessionHelper;
    public final FeatureNavigator featureNavigator;

    public SettingsViewModel(UsersInteractor usersInteractor, PlayerSettingsInteractor playerSettingsInteractor, ThemeSettings themeSettings, AnalyticsService analyticsService, AppConfig appConfig, FeatureNavigator featureNavigator) {
        super();
        Pa.l.f("usersInteractor", usersInteractor);
        Pa.l.f("playerSettingsInteractor", playerSettingsInteractor);
        Pa.l.f("analyticsService", analyticsService);
        Pa.l.f("featureNavigator", featureNavigator);
        this.playerSettingsInteractor = playerSettingsInteractor;
        this.settingsProvider = themeSettings;
        this.analyticsService = analyticsService;
        this.sessionHelper = appConfig;
        this.featureNavigator = featureNavigator;
        W3.g_2 userFlow = usersInteractor.usersApi.userStore.observe();
        l0_2 sharing = j0_2.b;
        this.currentUserState = g0_2.s(userFlow, this, sharing, null);
        // getSettings() is read once here, so this holder starts from a snapshot taken at
        // construction.
        this.playerSettingsState = g0_2.c(playerSettingsInteractor.getSettings());
        // Each a0_2 wrapper is built from its t0_2 holder, so the holder must be assigned on the
        // line before.
        this.playerSettingsFlow = new a0_2(this.playerSettingsState);
        this.settingsState = g0_2.c(((ThemePreferences) themeSettings.preferences).getThemeMode());
        this.settingsFlow = new a0_2(this.settingsState);
        // events and eventsFlow both come from this one channel object.
        cb.g_2 channel = a.a_2.a(-2, 6, null);
        this.events = channel;
        this.eventsFlow = g0_2.r(channel);
    }
}
