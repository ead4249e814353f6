/*
 * Backs the content-locale settings screen. The constructor builds a fixed two-entry option list,
 * one LocaleOption for Country.EN and one for Country.RU, wraps it in a W3.ListConfig and shares
 * it as localeState in this view model's scope. Construction also logs the screen and tracks an
 * analytics event, so each new instance records one view. handleError routes country-related
 * exceptions to background tasks and passes every other throwable to BaseViewModel.
 */
package main.community.app.user.settings_content_locale;

import Ba.Lists;
import Ba.SharingPolicy;

import Hb.Country;

import Ib.AnalyticsService;

import Kb.AnalyticsEvents;

import Pa.ArgChecks;

import Re.UsersInteractor;

import ab.CoroutineExtensions;

import ad.BaseViewModel;

import bj.ResetCountryTask;
import bj.SwitchCountryTask;

import db.ReadOnlyStateFlow;
import db.SharingOptions;
import db.StateFlows;

import h6.AppConfig;

import hc.LocaleOption;

import java.util.List;

import main.community.app.base.error.InvalidCountryException;
import main.community.app.network.users.exception.UserCountryException;

public final class ContentLocaleViewModel extends BaseViewModel {
    public final UsersInteractor usersInteractor;
    public final AppConfig resourceProvider;
    public final ReadOnlyStateFlow localeState;

    public ContentLocaleViewModel(AnalyticsService analyticsService, UsersInteractor usersInteractor, AppConfig resourceProvider) {
        ArgChecks.checkParameter("analyticsService", analyticsService);
        ArgChecks.checkParameter("usersInteractor", usersInteractor);
        this.usersInteractor = usersInteractor;
        this.resourceProvider = resourceProvider;
        // The list is built once here in a fixed order, EN first and RU second, and nothing in
        // this class changes it later.
        List list = Lists.listOf(new LocaleOption[]{new LocaleOption(Country.EN.getCountryId(), 2131951995), new LocaleOption(Country.RU.getCountryId(), 2131951997)});
        this.localeState = StateFlows.share(new W3.ListConfig(2, list), this, SharingOptions.WHILE_SUBSCRIBED, SharingPolicy.EAGERLY);
        analyticsService.logger.logScreen("location");
        analyticsService.track(AnalyticsEvents.CONTENT_LOCALE);
    }

    @Override // ad.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkParameter("throwable", throwable);
        // The checks run in this order, so a throwable that matched both types would take the
        // UserCountryException branch. Each match launches its task in this view model's scope and
        // does not call the base handler.
        if (throwable instanceof UserCountryException) {
            CoroutineExtensions.launch(this, null, null, new SwitchCountryTask(this, null), 3);
        } else if (throwable instanceof InvalidCountryException) {
            CoroutineExtensions.launch(this, null, null, new ResetCountryTask(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }
}
