/*
 * Gives typed access to the views of the fragment_new_post layout under a CoordinatorLayout root.
 * These include a title, a toolbar and back button, submit and publish buttons, a row of image
 * buttons, two RecyclerViews, a placeholder, a counter, and a user row with avatar, name, badge
 * and date. inflate creates the tree detached and hands it to bind, which looks up twenty-five ids
 * in order. It builds the binding only when all of them are found; otherwise it throws, naming the
 * first one missing. Two of those ids, newPostLoadingView and userLayout, are checked but not
 * exposed as fields.
 */
package main.community.app.posts_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.posts_impl.R;

import viewbindings.ViewBindings;

public final class FragmentNewPostBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the id newPostTitleText, not from an id named titleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Filled from the id iconView, so this field and its id carry different names.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final ImageButton photoButton;

  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final ImageButton linkButton;

  @NonNull
  public final ImageButton pollButton;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Held as a plain View, so any view type with the dividerView id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound to newPostRecyclerView; attachmentRecyclerView below is a separate list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton publishButton;

  @NonNull
  public final ImageButton emojiButton;

  @NonNull
  public final PlaceHolderView placeHolder;

  /**
   * Bound to the id secondRecyclerView, the same id name FragmentImagePostBinding uses for its own
   * second list.
   */
  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound to the id newPostAvatarImage.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches the field order, and bind passes views by position. Reordering
   * parameters without updating that call would still compile but could silently swap views of the
   * same type, such as the four ImageButtons or the two RecyclerViews.
   */
  public FragmentNewPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView imageView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout toolsLayout,
      @NonNull ImageButton photoButton, @NonNull ImageButton videoButton,
      @NonNull ImageButton linkButton, @NonNull ImageButton pollButton,
      @NonNull LinearLayout optionsLayout, @NonNull View dividerView,
      @NonNull RecyclerView recyclerView, @NonNull TextView counterText,
      @NonNull AppCompatImageButton backButton, @NonNull MaterialButton publishButton,
      @NonNull ImageButton emojiButton, @NonNull PlaceHolderView placeHolder,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull LinearLayout bottomLayout,
      @NonNull RoundImageView avatarImage, @NonNull TextView nameText,
      @NonNull ImageView badgeImage, @NonNull TextView dateText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.submitButton = submitButton;
    this.toolsLayout = toolsLayout;
    this.photoButton = photoButton;
    this.videoButton = videoButton;
    this.linkButton = linkButton;
    this.pollButton = pollButton;
    this.optionsLayout = optionsLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.counterText = counterText;
    this.backButton = backButton;
    this.publishButton = publishButton;
    this.emojiButton = emojiButton;
    this.placeHolder = placeHolder;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.bottomLayout = bottomLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.dateText = dateText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return this layout's root, which bind casts to
    // CoordinatorLayout; the attach below is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPostBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // The twenty-five lookups run top to bottom; if, say, photoButton and dateText were both
    // missing, only photoButton is reported, because the first break leaves the block.
    missingId: {
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.newPostTitleText);
      if (titleText == null) {
        id = R.id.newPostTitleText;
        break missingId;
      }
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (imageView == null) {
        id = R.id.iconView;
        break missingId;
      }
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
      if (submitButton == null) {
        id = R.id.submitButton;
        break missingId;
      }
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, R.id.toolsLayout);
      if (toolsLayout == null) {
        id = R.id.toolsLayout;
        break missingId;
      }
      ImageButton photoButton = ViewBindings.findChildViewById(rootView, R.id.photoButton);
      if (photoButton == null) {
        id = R.id.photoButton;
        break missingId;
      }
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, R.id.videoButton);
      if (videoButton == null) {
        id = R.id.videoButton;
        break missingId;
      }
      ImageButton linkButton = ViewBindings.findChildViewById(rootView, R.id.linkButton);
      if (linkButton == null) {
        id = R.id.linkButton;
        break missingId;
      }
      ImageButton pollButton = ViewBindings.findChildViewById(rootView, R.id.pollButton);
      if (pollButton == null) {
        id = R.id.pollButton;
        break missingId;
      }
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, R.id.optionsLayout);
      if (optionsLayout == null) {
        id = R.id.optionsLayout;
        break missingId;
      }
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
      if (dividerView == null) {
        id = R.id.dividerView;
        break missingId;
      }
      // newPostLoadingView must exist, but the view is dropped after this check.
      View loadingView = ViewBindings.findChildViewById(rootView, R.id.newPostLoadingView);
      if (loadingView == null) {
        id = R.id.newPostLoadingView;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.newPostRecyclerView);
      if (recyclerView == null) {
        id = R.id.newPostRecyclerView;
        break missingId;
      }
      TextView counterText = ViewBindings.findChildViewById(rootView, R.id.counterText);
      if (counterText == null) {
        id = R.id.counterText;
        break missingId;
      }
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        id = R.id.backButton;
        break missingId;
      }
      MaterialButton publishButton = ViewBindings.findChildViewById(rootView, R.id.publishButton);
      if (publishButton == null) {
        id = R.id.publishButton;
        break missingId;
      }
      ImageButton emojiButton = ViewBindings.findChildViewById(rootView, R.id.emojiButton);
      if (emojiButton == null) {
        id = R.id.emojiButton;
        break missingId;
      }
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, R.id.placeHolder);
      if (placeHolder == null) {
        id = R.id.placeHolder;
        break missingId;
      }
      // The attachment list is taken from the id secondRecyclerView.
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, R.id.secondRecyclerView);
      if (attachmentRecyclerView == null) {
        id = R.id.secondRecyclerView;
        break missingId;
      }
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        id = R.id.bottomLayout;
        break missingId;
      }
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.newPostAvatarImage);
      if (avatarImage == null) {
        id = R.id.newPostAvatarImage;
        break missingId;
      }
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (nameText == null) {
        id = R.id.nameText;
        break missingId;
      }
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badgeImage);
      if (badgeImage == null) {
        id = R.id.badgeImage;
        break missingId;
      }
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
      if (dateText == null) {
        id = R.id.dateText;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // userLayout is the last required id; it is checked for presence only, so a layout lacking
      // it fails even though no field refers to it.
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, R.id.userLayout);
      if (userLayout == null) {
        id = R.id.userLayout;
        break missingId;
      }
      // Runs only when every lookup found a view; the root must be a CoordinatorLayout, or the
      // cast throws ClassCastException.
      return new FragmentNewPostBinding((CoordinatorLayout) rootView, titleText, imageView,
          submitButton, toolsLayout, photoButton, videoButton, linkButton, pollButton, optionsLayout,
          dividerView, recyclerView, counterText, backButton, publishButton, emojiButton, placeHolder,
          attachmentRecyclerView, bottomLayout, avatarImage, nameText, badgeImage, dateText, toolbar);
    }
    // Resolves the failing id to its resource name so that the message identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
