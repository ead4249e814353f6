/*
 * Holds what the explore screen needs: a config object and a navigator, both kept as public
 * fields.
 */
package main.community.app.main.explore;

import checks.ArgChecks;

import interactors.SearchInteractor;

import viewmodel.BaseViewModel;

import config.AppConfig;

import navigation.FeatureNavigator;

public final class ExploreViewModel extends BaseViewModel {
    public final AppConfig repository;
    public final FeatureNavigator featureNavigator;

    public ExploreViewModel(
            SearchInteractor searchInteractor,
            AppConfig repository,
            FeatureNavigator featureNavigator
    ) {
        super();

        // Null for searchInteractor or featureNavigator fails here, while repository is stored
        // without a check, so that field may be null.
        ArgChecks.checkNotNullParameter("searchInteractor", searchInteractor);
        ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);

        this.repository = repository;
        this.featureNavigator = featureNavigator;
    }
}
