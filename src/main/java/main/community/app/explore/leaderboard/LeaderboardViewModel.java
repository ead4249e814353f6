/*
 * Holds the leaderboard screen's navigator and the app config it receives; only the navigator is
 * checked for null, and construction does nothing else.
 */
package main.community.app.explore.leaderboard;

import checks.ArgChecks;

import base.BaseViewModel;

import config.AppConfig;

import navigation.FeatureNavigator;

public final class LeaderboardViewModel extends BaseViewModel {
    public final FeatureNavigator featureNavigator;
    public final AppConfig leaderboardInteractor;

    public LeaderboardViewModel(AppConfig appConfig, FeatureNavigator featureNavigator) {
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        this.leaderboardInteractor = appConfig;
        this.featureNavigator = featureNavigator;
    }
}
