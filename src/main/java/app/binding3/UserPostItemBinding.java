/*
 * Gives typed access to the views of a user post item whose root is a FrameLayout. It has no
 * inflate method, so the caller must supply an already created view to bind. bind looks up
 * fourteen children by ViewIds in field order and hands them, with the root, to the private
 * constructor. Every field is final and non-null once the binding exists, and a missing child
 * aborts with a NullPointerException naming that resource.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.post2.ViewIds;
import is.mdk.app.base_ui.widget.category.CategoryBadgeView;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class UserPostItemBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;



  @NonNull

  public final ImageView leadingIcon;



  @NonNull

  public final ImageView secondaryIcon;



  @NonNull

  public final ImageView actionIcon;



  @NonNull

  public final ImageView shareIcon;



  @NonNull

  public final ImageView menuIcon;



  @NonNull

  public final ConstraintLayout contentLayout;



  @NonNull

  public final RoundImageView avatarImage;



  @NonNull

  public final TextView titleText;



  @NonNull

  public final CategoryBadgeView categoryBadge;



  @NonNull

  public final TextView subtitleText;



  @NonNull

  public final ImageButton moreButton;



  @NonNull

  public final ImageView imageView;



  /**
   * The footer container is required, just like the views in the item body.
   */
  @NonNull

  public final ConstraintLayout footerLayout;



  @NonNull

  public final ImageView bookmarkIcon;



  /**
   * Only stores references; bind has already checked each one for null.
   */
  private UserPostItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView leadingIcon,

      @NonNull ImageView secondaryIcon, @NonNull ImageView actionIcon,

      @NonNull ImageView shareIcon, @NonNull ImageView menuIcon,

      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView avatarImage,

      @NonNull TextView titleText, @NonNull CategoryBadgeView categoryBadge,

      @NonNull TextView subtitleText, @NonNull ImageButton moreButton,

      @NonNull ImageView imageView, @NonNull ConstraintLayout footerLayout,

      @NonNull ImageView bookmarkIcon) {

    this.rootView = rootView;

    this.leadingIcon = leadingIcon;

    this.secondaryIcon = secondaryIcon;

    this.actionIcon = actionIcon;

    this.shareIcon = shareIcon;

    this.menuIcon = menuIcon;

    this.contentLayout = contentLayout;

    this.avatarImage = avatarImage;

    this.titleText = titleText;

    this.categoryBadge = categoryBadge;

    this.subtitleText = subtitleText;

    this.moreButton = moreButton;

    this.imageView = imageView;

    this.footerLayout = footerLayout;

    this.bookmarkIcon = bookmarkIcon;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  /**
   * The root must be a FrameLayout, or the final cast throws ClassCastException after all lookups
   * have succeeded.
   */
  @NonNull

  public static UserPostItemBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    // id always holds the most recent lookup's id. For example, if the first ten views are found
    // but moreButton is not, id equals ViewIds.moreButton when control reaches the throw.
    missingId: {

      id = ViewIds.leadingIcon;

      // findChildViewById searches only below the root, so none of these ids can match the root
      // itself.
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);

      if (leadingIcon == null) {

        break missingId;

      }



      id = ViewIds.secondaryIcon;

      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);

      if (secondaryIcon == null) {

        break missingId;

      }



      id = ViewIds.actionIcon;

      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);

      if (actionIcon == null) {

        break missingId;

      }



      id = ViewIds.shareIcon;

      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);

      if (shareIcon == null) {

        break missingId;

      }



      id = ViewIds.menuIcon;

      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);

      if (menuIcon == null) {

        break missingId;

      }



      id = ViewIds.contentLayout;

      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      if (contentLayout == null) {

        break missingId;

      }



      id = ViewIds.avatarImage;

      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);

      if (avatarImage == null) {

        break missingId;

      }



      id = ViewIds.titleText;

      TextView titleText = ViewBindings.findChildViewById(rootView, id);

      if (titleText == null) {

        break missingId;

      }



      id = ViewIds.categoryBadge;

      CategoryBadgeView categoryBadge = ViewBindings.findChildViewById(rootView, id);

      if (categoryBadge == null) {

        break missingId;

      }



      id = ViewIds.subtitleText;

      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);

      if (subtitleText == null) {

        break missingId;

      }



      id = ViewIds.moreButton;

      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);

      if (moreButton == null) {

        break missingId;

      }



      id = ViewIds.imageView;

      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      if (imageView == null) {

        break missingId;

      }



      // Checked after imageView and before bookmarkIcon; if both of these last two are missing,
      // the error names footerLayout.
      id = ViewIds.footerLayout;

      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);

      if (footerLayout == null) {

        break missingId;

      }



      id = ViewIds.bookmarkIcon;

      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);

      if (bookmarkIcon == null) {

        break missingId;

      }



      // Reached only when all fourteen lookups succeeded.
      return new UserPostItemBinding((FrameLayout) rootView, leadingIcon, secondaryIcon,

          actionIcon, shareIcon, menuIcon, contentLayout, avatarImage, titleText, categoryBadge,

          subtitleText, moreButton, imageView, footerLayout, bookmarkIcon);

    }

    // Resolves the failing id to its resource name; an id without a name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
