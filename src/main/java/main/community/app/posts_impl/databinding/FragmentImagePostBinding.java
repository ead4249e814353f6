/*
 * Holds typed references to the views of the fragment_image_post layout under a ConstraintLayout
 * root: a round avatar, title and subtitle text, two image views, a button bar, an edit text, two
 * RecyclerViews and a toolbar. inflate builds the tree detached, optionally adds it to a parent
 * and then calls bind. bind looks up each required id in a fixed order and either returns a filled
 * binding or throws with the name of the first id it could not find. Fields are final and set once
 * in the constructor.
 */
package main.community.app.posts_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.posts_impl.R;

import viewbindings.ViewBindings;

public final class FragmentImagePostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored as given; bind checks each one for null before calling this, so direct
   * callers must honour the NonNull annotations themselves.
   */
  public FragmentImagePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat buttonBar,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatEditText editText,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.imageView = imageView;
    this.buttonBar = buttonBar;
    this.iconView = iconView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root; with true it would return parent,
    // and bind's cast to ConstraintLayout would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_image_post, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePostBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
      if (avatarImage == null) {
        id = R.id.avatarImage;
        break missingId;
      }
      // guildLayout_messages must exist but is only checked, not stored; removing it from the
      // layout makes bind throw.
      ConstraintLayout guildLayout_messages = ViewBindings.findChildViewById(rootView, R.id.guildLayout_messages);
      if (guildLayout_messages == null) {
        id = R.id.guildLayout_messages;
        break missingId;
      }
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, R.id.buttonBar);
      if (buttonBar == null) {
        id = R.id.buttonBar;
        break missingId;
      }
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (iconView == null) {
        id = R.id.iconView;
        break missingId;
      }
      // loadingView is likewise a presence check only, and it is held as a plain View, so any view
      // type with this id passes.
      View loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }
      // The editText field comes from the id imagePostEditText; renaming that id in the layout
      // would make this lookup fail and bind throw.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, R.id.imagePostEditText);
      if (editText == null) {
        id = R.id.imagePostEditText;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, R.id.secondRecyclerView);
      if (secondRecyclerView == null) {
        id = R.id.secondRecyclerView;
        break missingId;
      }
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        id = R.id.subtitleText;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new FragmentImagePostBinding((ConstraintLayout) rootView, avatarImage, titleText,
          imageView, buttonBar, iconView, editText, recyclerView, secondRecyclerView, subtitleText,
          toolbar);
    }
    // The message carries the full resource name; for example, a layout lacking the toolbar id
    // fails with that id's name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
