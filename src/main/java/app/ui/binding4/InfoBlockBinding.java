/*
 * Binds the info block's views from an existing root view. bind looks up each child by id, one
 * after another. The first lookup that finds nothing breaks out of the labeled block with id still
 * set to that lookup's id, and the method throws naming that resource. When every lookup succeeds,
 * the root is cast to LinearLayout and the views go into a binding whose fields never change
 * afterwards.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.f_profile.profile.KonkursBannerView;
import resources.EditProfileIds;

/**
 * Binds the info block of the user top (counters, stats, description and banners of the profile
 * header) inside a larger layout; it requires a LinearLayout root and has no inflate.
 */
public final class InfoBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires.
   */
  private final LinearLayout rootView;

  public final LinearLayout followedCountLayout;

  public final LinearLayout followersCountLayout;

  public final LinearLayout followedTagsCountLayout;

  public final LinearLayout statsUserActivity;

  public final LinearLayout statsBalanceLayout;

  public final LinearLayout bannersLayout;

  /**
   * Typed as a plain View, so any kind of view under this id binds.
   */
  public final View coinsBanner;

  /**
   * findChildViewById is generic, so the assignment in bind casts the found view. A view of
   * another class under this id fails with ClassCastException, not with the missing-id error.
   */
  public final KonkursBannerView konkursBanner;

  public final TextView followedCountTv;

  public final TextView followersCountTv;

  public final TextView followedTagsCountTv;

  public final TextView ratingTv;

  public final TextView ratingValueTv;

  public final TextView balanceTv;

  public final TextView profileDescriptionTv;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private InfoBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout followedCountLayout, @NonNull LinearLayout followersCountLayout, @NonNull LinearLayout followedTagsCountLayout, @NonNull LinearLayout statsUserActivity, @NonNull LinearLayout statsBalanceLayout, @NonNull LinearLayout bannersLayout, @NonNull View coinsBanner, @NonNull KonkursBannerView konkursBanner, @NonNull TextView followedCountTv, @NonNull TextView followersCountTv, @NonNull TextView followedTagsCountTv, @NonNull TextView ratingTv, @NonNull TextView ratingValueTv, @NonNull TextView balanceTv, @NonNull TextView profileDescriptionTv) {
    this.rootView = rootView;
    this.followedCountLayout = followedCountLayout;
    this.followersCountLayout = followersCountLayout;
    this.followedTagsCountLayout = followedTagsCountLayout;
    this.statsUserActivity = statsUserActivity;
    this.statsBalanceLayout = statsBalanceLayout;
    this.bannersLayout = bannersLayout;
    this.coinsBanner = coinsBanner;
    this.konkursBanner = konkursBanner;
    this.followedCountTv = followedCountTv;
    this.followersCountTv = followersCountTv;
    this.followedTagsCountTv = followedTagsCountTv;
    this.ratingTv = ratingTv;
    this.ratingValueTv = ratingValueTv;
    this.balanceTv = balanceTv;
    this.profileDescriptionTv = profileDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that was not
    // found, and the code after the block reads it.
    int id;
    // Views are checked in field order, so the error names the first one missing.
    missingId: {
      // Each lookup searches the views under rootView for this id and returns null when none
      // matches.
      id = EditProfileIds.info_followed_count_layout;
      LinearLayout followedCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (followedCountLayout == null) {
        break missingId;
      }

      id = EditProfileIds.info_followers_count_layout;
      LinearLayout followersCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersCountLayout == null) {
        break missingId;
      }

      id = EditProfileIds.info_followed_tags_count_layout;
      LinearLayout followedTagsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (followedTagsCountLayout == null) {
        break missingId;
      }

      id = EditProfileIds.info_stats_user_activity;
      LinearLayout statsUserActivity = ViewBindings.findChildViewById(rootView, id);
      if (statsUserActivity == null) {
        break missingId;
      }

      id = EditProfileIds.info_stats_balance_layout;
      LinearLayout statsBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsBalanceLayout == null) {
        break missingId;
      }

      id = EditProfileIds.info_banners_layout;
      LinearLayout bannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannersLayout == null) {
        break missingId;
      }

      id = EditProfileIds.info_coins_banner;
      View coinsBanner = ViewBindings.findChildViewById(rootView, id);
      if (coinsBanner == null) {
        break missingId;
      }

      id = EditProfileIds.info_konkurs_banner;
      KonkursBannerView konkursBanner = ViewBindings.findChildViewById(rootView, id);
      if (konkursBanner == null) {
        break missingId;
      }

      id = EditProfileIds.info_followed_count;
      TextView followedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followedCountTv == null) {
        break missingId;
      }

      id = EditProfileIds.info_followers_count;
      TextView followersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followersCountTv == null) {
        break missingId;
      }

      id = EditProfileIds.info_followed_tags_count;
      TextView followedTagsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followedTagsCountTv == null) {
        break missingId;
      }

      id = EditProfileIds.info_rating;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = EditProfileIds.info_rating_value;
      TextView ratingValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueTv == null) {
        break missingId;
      }

      id = EditProfileIds.info_balance;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = EditProfileIds.info_profile_description;
      TextView profileDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDescriptionTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new InfoBlockBinding((LinearLayout) rootView, followedCountLayout, followersCountLayout, followedTagsCountLayout, statsUserActivity, statsBalanceLayout, bannersLayout, coinsBanner, konkursBanner, followedCountTv, followersCountTv, followedTagsCountTv, ratingTv, ratingValueTv, balanceTv, profileDescriptionTv);
    }
    // Example: if only the rating text is absent, the first eleven lookups succeed and id still
    // holds EditProfileIds.info_rating. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
