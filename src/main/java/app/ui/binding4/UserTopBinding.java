/*
 * Binds a user header layout with an avatar, a title and subtitle, a badge, a menu button, a
 * divider and a row containing an image and a label, all under a ConstraintLayout root. The single
 * inflate overload inflates the layout detached, adds it to the parent when asked, and calls bind.
 * bind requires all nine children in a fixed order and throws a NullPointerException naming the
 * first one it cannot resolve.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import res.EditProfileIds;
import res.LayoutConstants;

public final class UserTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeView;

  /**
   * The divider is looked up as a plain View, so any view type with that id satisfies it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RoundImageView roundAvatar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * view, view0 and view1 hold the views found under the image, row and label ids respectively.
   */
  @NonNull
  public final AppCompatImageView view;

  @NonNull
  public final LinearLayout view0;

  @NonNull
  public final TextView view1;

  private UserTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeView,
      @NonNull View dividerView, @NonNull ImageButton menuButton,
      @NonNull RoundImageView roundAvatar, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull AppCompatImageView view,
      @NonNull LinearLayout view0, @NonNull TextView view1) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.menuButton = menuButton;
    this.roundAvatar = roundAvatar;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.view = view;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added manually, so the method returns this layout's root
    // and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutConstants.userTop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is image, label, row, divider, avatar, title, subtitle, menu button, badge.
      // For example, if both the divider and the badge are missing, the divider's id is reported
      // and the badge lookup never runs.
      id = EditProfileIds.userTopImage;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = EditProfileIds.userTopLabel;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = EditProfileIds.userTopRow;
      LinearLayout view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = EditProfileIds.userTopDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = EditProfileIds.userTopAvatar;
      RoundImageView roundAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roundAvatar == null) {
        break missingId;
      }

      id = EditProfileIds.userTopTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = EditProfileIds.userTopSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = EditProfileIds.userTopMenuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = EditProfileIds.userTopBadge;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The constructor takes the views in a different order from the lookups, and each argument
      // is passed by variable. The cast requires the layout's root to be a ConstraintLayout.
      return new UserTopBinding((ConstraintLayout) rootView, badgeView, dividerView, menuButton,
          roundAvatar, subtitleView, titleView, view, view0, view1);
    }
    // The message contains the full resource name of the id that was held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
