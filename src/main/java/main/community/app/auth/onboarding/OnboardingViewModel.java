/*
 * Holds the dependencies of the onboarding screen. The constructor rejects a null saved-state
 * handle, analytics service or feature navigator, then keeps the analytics service, navigation
 * handler and feature navigator. The saved-state handle is checked but not stored, and the class
 * defines nothing beyond its constructor.
 */
package main.community.app.auth.onboarding;

import analytics.AnalyticsService;

import checks.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import navigation.AppConfig;

import features.FeatureNavigator;

public final class OnboardingViewModel extends BaseViewModel {
    public final AnalyticsService analyticsService;
    public final AppConfig navigationHandler;
    public final FeatureNavigator featureNavigator;

    public OnboardingViewModel(
            SavedStateHandle savedStateHandle,
            AnalyticsService analyticsService,
            AppConfig navigationHandler,
            FeatureNavigator featureNavigator
    ) {
        super();
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("analyticsService", analyticsService);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.analyticsService = analyticsService;
        this.navigationHandler = navigationHandler;
        this.featureNavigator = featureNavigator;
    }
}
