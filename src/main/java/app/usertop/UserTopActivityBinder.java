/*
 * Assigns a UserTopPresenter directly to the presenter field of UserTopActivityView.
 */
package app.usertop;

import is.mdk.app.f_leaderboard.UserTopActivityView;

public final class UserTopActivityBinder {

    public static void bindTopPresenter(
            UserTopActivityView activity,
            UserTopPresenter presenter) {
        activity.presenter = presenter;
    }
}
