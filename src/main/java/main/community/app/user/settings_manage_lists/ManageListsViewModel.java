/*
 * Holds the two collaborators for the manage-lists settings screen and adds no behaviour of its
 * own; only featureNavigator is null-checked, and resourceProvider is stored as given.
 */
package main.community.app.user.settings_manage_lists;

import Pa.ArgChecks;

import ad.BaseViewModel;

import h6.AppConfig;

import tf.FeatureNavigator;

public final class ManageListsViewModel extends BaseViewModel {
    public final AppConfig resourceProvider;
    public final FeatureNavigator featureNavigator;

    public ManageListsViewModel(AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
    }
}
