/*
 * Builds three theme choices, SYSTEM, LIGHT and DARK in that order. Each has an integer constant
 * and a flag for whether it matches the stored theme mode. The list is exposed through
 * themeOptionsState and its a0_2 wrapper.
 */
package main.community.app.user.settings_appearance;

import Ba.o_2;

import appearance.ThemeOption;

import appsettings.ThemeSettings;

import base.BaseViewModel;

import config.AppConfig;

import db.a0_2;
import db.g0_2;
import db.t0_2;

import preferences.ThemePreferences;

import theme.ThemeMode;

public final class AppearanceViewModel extends BaseViewModel {
    public final ThemeSettings settingsProvider;
    public final AppConfig navigatorHelper;
    public final t0_2 themeOptionsState;
    public final a0_2 themeOptionsFlow;

    public AppearanceViewModel(ThemeSettings themeSettings, AppConfig appConfig) {
        this.settingsProvider = themeSettings;
        this.navigatorHelper = appConfig;
        ThemeMode systemMode = ThemeMode.SYSTEM;
        ThemePreferences preferences = (ThemePreferences) themeSettings.preferences;
        // getThemeMode() is read again for each option, and each flag compares that read to the
        // option's mode. When the stored mode is LIGHT, only the second option is flagged.
        ThemeOption systemOption = new ThemeOption(systemMode, 2131951711, preferences.getThemeMode() == systemMode);
        ThemeMode lightMode = ThemeMode.LIGHT;
        ThemeOption lightOption = new ThemeOption(lightMode, 2131951709, preferences.getThemeMode() == lightMode);
        ThemeMode darkMode = ThemeMode.DARK;
        this.themeOptionsState = g0_2.c(o_2.y(new ThemeOption[]{systemOption, lightOption, new ThemeOption(darkMode, 2131951708, preferences.getThemeMode() == darkMode)}));
        this.themeOptionsFlow = new a0_2(this.themeOptionsState);
    }
}
