/*
 * Records the user's answer on the onboarding description screen and then moves on to sign-in. The
 * answer is stored as a user property and logged as an event. The saved progress step is then
 * advanced to SIGN_IN, and the current screen is replaced with the sign-in destination.
 */
package main.community.app.auth.greetings;

import analytics.AnalyticsService;

import checks.ArgChecks;

import shared.SharedFunctions;

import base.BaseViewModel;

import navigation.AppConfig;

import java.util.HashMap;

import features.FeatureNavigator;

import progress.InitialProgressInteractor;

import tracking.AnalyticsTracker;

import authmodel.AuthStep;

public final class OnboardingDescriptionViewModel extends BaseViewModel {
    public final InitialProgressInteractor initialProgressInteractor;
    public final AnalyticsService analyticsService;
    public final AppConfig navigationHandler;
    public final FeatureNavigator featureNavigator;


    public OnboardingDescriptionViewModel(
            AnalyticsService analyticsService,
            InitialProgressInteractor initialProgressInteractor,
            AppConfig navigationHandler,
            FeatureNavigator featureNavigator
    ) {
        super();
        ArgChecks.checkNotNull("initialProgressInteractor", initialProgressInteractor);
        ArgChecks.checkNotNull("analyticsService", analyticsService);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.initialProgressInteractor = initialProgressInteractor;
        this.analyticsService = analyticsService;
        this.navigationHandler = navigationHandler;
        this.featureNavigator = featureNavigator;
    }

    public final void onDescriptionResult(boolean result) {
        // true gives the property value "true" and the event parameter "1"; false gives "false"
        // and "0".
        String value = String.valueOf(result);
        ArgChecks.checkNotNull("value", value);
        analyticsService.tracker.setUserProperty("onbording_description_pr", value);
        HashMap<String, String> map = new HashMap<>(4);
        map.put("result", String.valueOf(result ? 1 : 0));
        AnalyticsTracker tracker = analyticsService.tracker;
        // The map has just been given a "result" entry, so the call with parameters is the one
        // that runs here.
        if (map.isEmpty()) {
            tracker.logEvent("onbording_description_ev");
        } else {
            tracker.logEventWithParams("onbording_description_ev", map);
        }
        // The step is saved before navigating, so progress already reads SIGN_IN when the sign-in
        // screen opens.
        initialProgressInteractor.saveStep(AuthStep.SIGN_IN);
        navigationHandler.replaceWith(SharedFunctions.signInDestination(featureNavigator));
    }
}
