/*
 * Holds the sign-in screen's dependencies and a loading flag. The constructor rejects a null
 * progress interactor, analytics service or feature navigator, stores these three along with the
 * navigation handler, and creates one LiveData that starts at false.
 */
package main.community.app.auth.signin;

import analytics.AnalyticsService;

import checks.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import navigation.AppConfig;

import features.FeatureNavigator;

import progress.InitialProgressInteractor;

public final class SignInViewModel extends BaseViewModel {
    public final InitialProgressInteractor initialProgressInteractor;
    public final AnalyticsService analyticsService;
    public final FeatureNavigator featureNavigator;
    public final AppConfig navigationHandler;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingState;


    public SignInViewModel(
            AnalyticsService analyticsService,
            InitialProgressInteractor initialProgressInteractor, AppConfig navigationHandler, FeatureNavigator featureNavigator
    ) {
        super();
        ArgChecks.checkNotNull("initialProgressInteractor", initialProgressInteractor);
        ArgChecks.checkNotNull("analyticsService", analyticsService);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.initialProgressInteractor = initialProgressInteractor;
        this.analyticsService = analyticsService;
        this.featureNavigator = featureNavigator;
        this.navigationHandler = navigationHandler;
        this.loading = new MutableLiveData<>(false);
        // Not a copy: loadingState and loading refer to the same LiveData, so a value set through
        // either name is read through both.
        this.loadingState = loading;
    }


}
