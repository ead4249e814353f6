/*
 * Keeps typed references to the views of the comment item layout, so callers reach them without
 * repeated id lookups. inflate builds the layout from LayoutIds.commentItem, optionally adds it to
 * a parent, and passes the root to bind. bind finds nineteen children by ViewIds, reuses the root
 * itself as a twentieth, and hands all of them to the private constructor. Every reference is
 * final and set once, so the binding reflects the view tree as it was when bind ran. If any
 * required child is absent, construction stops with a NullPointerException that names that
 * resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import is.mdk.app.base_ui.widget.category.CategoryBadgeView;
import is.mdk.app.base_ui.widget.rate.CommentRateView;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import is.mdk.app.f_post.post.comment_image.CommentImageMediaView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; inflate also ends by calling
 * bind.
 */
public final class CommentItemBinding implements ViewBinding {

  /**
   * Exposed through getRoot; bind stores this same object in replyLayout as well.
   */
  @NonNull

  private final LinearLayout rootView;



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

  public final FrameLayout mediaFrame;



  @NonNull

  public final CommentImageMediaView mediaView;



  @NonNull

  public final TextView bodyText;



  @NonNull

  public final ImageButton moreButton;



  @NonNull

  public final ImageView imageView;



  @NonNull

  public final CommentRateView rateView;



  @NonNull

  public final TextView rateCountText;



  /**
   * Not a separate child view: bind assigns the root LinearLayout here, so this field is the same
   * instance that getRoot returns.
   */
  @NonNull

  public final LinearLayout replyLayout;



  @NonNull

  public final TextView replyText;



  @NonNull

  public final ImageView bookmarkIcon;



  /**
   * Only stores references; bind has already checked that each looked-up argument is non-null
   * before calling this.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingIcon,

      @NonNull ImageView secondaryIcon, @NonNull ImageView actionIcon,

      @NonNull ImageView shareIcon, @NonNull ImageView menuIcon,

      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView avatarImage,

      @NonNull TextView titleText, @NonNull CategoryBadgeView categoryBadge,

      @NonNull TextView subtitleText, @NonNull FrameLayout mediaFrame,

      @NonNull CommentImageMediaView mediaView, @NonNull TextView bodyText,

      @NonNull ImageButton moreButton, @NonNull ImageView imageView,

      @NonNull CommentRateView rateView, @NonNull TextView rateCountText,

      @NonNull LinearLayout replyLayout, @NonNull TextView replyText,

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

    this.mediaFrame = mediaFrame;

    this.mediaView = mediaView;

    this.bodyText = bodyText;

    this.moreButton = moreButton;

    this.imageView = imageView;

    this.rateView = rateView;

    this.rateCountText = rateCountText;

    this.replyLayout = replyLayout;

    this.replyText = replyText;

    this.bookmarkIcon = bookmarkIcon;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  /**
   * Passing parent with attach set to false lets the inflater build the root's layout params from
   * that parent without adding the root to it yet.
   */
  @NonNull

  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(LayoutIds.commentItem, parent, false);

    if (attachToParent) {

      // Attaching happens here, after inflation, and only on request; with attachToParent true the
      // parent must be non-null because addView is called on it.
      parent.addView(root);

    }

    return bind(root);

  }



  /**
   * The root must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull

  public static CommentItemBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing. For example, if leadingIcon and secondaryIcon are found but actionIcon is not,
    // id equals ViewIds.actionIcon when control reaches the throw.
    missingId: {

      id = ViewIds.leadingIcon;

      // findChildViewById searches only below the root, so the root itself never matches one of
      // these ids.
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



      id = ViewIds.mediaFrame;

      FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);

      if (mediaFrame == null) {

        break missingId;

      }



      id = ViewIds.mediaView;

      CommentImageMediaView mediaView = ViewBindings.findChildViewById(rootView, id);

      if (mediaView == null) {

        break missingId;

      }



      id = ViewIds.bodyText;

      TextView bodyText = ViewBindings.findChildViewById(rootView, id);

      if (bodyText == null) {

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



      id = ViewIds.rateView;

      CommentRateView rateView = ViewBindings.findChildViewById(rootView, id);

      if (rateView == null) {

        break missingId;

      }



      id = ViewIds.rateCountText;

      TextView rateCountText = ViewBindings.findChildViewById(rootView, id);

      if (rateCountText == null) {

        break missingId;

      }



      // No lookup happens here and id keeps its previous value, so this step can never trigger the
      // missing-view error; it fails only if the cast fails.
      LinearLayout replyLayout = (LinearLayout) rootView;



      id = ViewIds.replyText;

      TextView replyText = ViewBindings.findChildViewById(rootView, id);

      if (replyText == null) {

        break missingId;

      }



      id = ViewIds.bookmarkIcon;

      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);

      if (bookmarkIcon == null) {

        break missingId;

      }



      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new CommentItemBinding((LinearLayout) rootView, leadingIcon, secondaryIcon,

          actionIcon, shareIcon, menuIcon, contentLayout, avatarImage, titleText, categoryBadge,

          subtitleText, mediaFrame, mediaView, bodyText, moreButton, imageView, rateView,

          rateCountText, replyLayout, replyText, bookmarkIcon);

    }

    // Converts the numeric id into its resource name for the message; if the id has no name,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);

    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
