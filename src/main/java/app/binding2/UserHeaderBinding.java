/*
 * Binds the user header layout: inflate creates the view tree, and bind resolves six child views
 * by id before wrapping them with the root. The lookups run in a fixed order and stop at the first
 * missing id, which is named in a NullPointerException, so bind returns only when every view
 * exists. Several ids (avatar_image, badge_image, info_text) are shared with UserTopBinding, while
 * the title, subtitle and status views use header-specific ids.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import res.LayoutIds;
import res.ResourceIds;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class UserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Typed as the custom RoundImageView. The view under avatar_image must be of that class, or the
  // cast in bind throws ClassCastException.
  @NonNull
  public final RoundImageView avatarImage;

  // Typed as AppCompatImageView, so the badge view must be that class or a subclass of it.
  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  private UserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView infoText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The attach below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that failed. For example, if
    // header_subtitle is missing, the avatar, badge and title were found, and the message names
    // header_subtitle.
    missingId: {
      id = ResourceIds.avatar_image;
      // A view found under this id but of another class fails with ClassCastException instead of
      // going to the missing-id path.
      RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.badge_image;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.header_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.header_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all six lookups succeeded.
      return new UserHeaderBinding((ConstraintLayout) rootView, avatarImage, badgeImage, titleText, subtitleText, infoText, statusText);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
