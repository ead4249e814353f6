/*
 * Writes the given ActivityNavigator into the view's activityNavigator field; no presenter is
 * involved.
 */
package app.profile.binding;

import is.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView;
import navigation.ActivityNavigator;

public final class BanListsBinding {
    public static void bindPresenter(BanListsSettingsActivityView view, ActivityNavigator navigator) {
        view.activityNavigator = navigator;
    }
}
