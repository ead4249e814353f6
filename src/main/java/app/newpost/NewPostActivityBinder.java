/*
 * Writes a snackbar shower and a new-post presenter into the matching fields of a
 * NewPostActivityView; each method touches only its own field, so calling one leaves the other
 * unchanged.
 */
package app.newpost;

import is.mdk.app.f_new_post.new_post.NewPostActivityView;

import app.snackbar.SnackbarShower;

public final class NewPostActivityBinder {

  public static void bindAdapter(NewPostActivityView newPostActivity,
      SnackbarShower snackbarShower) {
    newPostActivity.snackbarShower = snackbarShower;
  }

  public static void bindPresenter(NewPostActivityView newPostActivity, NewPostPresenter presenter) {
    newPostActivity.presenter = presenter;
  }
}
