/*
 * Writes a snackbar shower and a friends presenter into separate fields of a FriendsActivityView;
 * each method sets one field, so they can be called in either order.
 */
package app.friends2;

import is.mdk.app.f_friend.FriendsActivityView;

import app.snackbar.SnackbarShower;

public final class FriendsActivityBinder {
    public static void bindAdapter(FriendsActivityView v, SnackbarShower adapter) {
        v.snackbarShower = adapter;
    }

    public static void bindPresenter(FriendsActivityView v, FriendsPresenter adapter) {
        v.presenter = adapter;

    }
}
