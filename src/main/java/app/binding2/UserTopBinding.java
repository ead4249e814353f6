/*
 * Binds the user top layout: inflate builds the view tree and passes its root to bind. bind
 * resolves a name text, a round avatar image, a badge image and two text views by id, in that
 * order. The first id that returns null ends the search with a NullPointerException naming it, so
 * a binding is returned only when all five views exist. The avatar, badge and info ids are the
 * same ones UserHeaderBinding uses.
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
public final class UserTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  // Must be a RoundImageView; a view of another class under avatar_image makes the cast in bind
  // throw ClassCastException.
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  private UserTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull RoundImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull TextView infoText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. With attachToParent true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.user_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the failing view. If info_text is
    // missing, the name, avatar and badge were found, and the message names info_text.
    missingId: {
      id = ResourceIds.user_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.badge_image;
      // The badge must be an AppCompatImageView or a subclass of it for this cast to succeed.
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // user_status is specific to this layout; UserHeaderBinding reads its status view from
      // header_status instead.
      id = ResourceIds.user_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root must be a ConstraintLayout, or the
      // cast throws.
      return new UserTopBinding((ConstraintLayout) rootView, nameText, avatarImage, badgeImage, infoText, statusText);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
