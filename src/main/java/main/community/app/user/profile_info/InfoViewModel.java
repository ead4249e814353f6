/*
 * Keeps the app config and feature navigator for an info screen; it holds no state of its own and
 * starts no work.
 */
package main.community.app.user.profile_info;

import Pa.l;

import base.BaseViewModel;

import config.AppConfig;

import navigation.FeatureNavigator;

public final class InfoViewModel extends BaseViewModel {
    public final AppConfig infoService;
    public final FeatureNavigator featureNavigator;

    public InfoViewModel(AppConfig appConfig, FeatureNavigator featureNavigator) {
        super();
        l.f("featureNavigator", featureNavigator);
        this.infoService = appConfig;
        this.featureNavigator = featureNavigator;
    }
}
