/*
 * Holds typed references to the avatar row, avatar image, badge and title of the user top banner
 * layout. inflate adds the layout's views into the given parent and binds that parent. bind
 * resolves the required children by ID in a fixed order and throws a NullPointerException naming
 * the first missing ID. The new binding receives the views it found.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.community.app.base_ui.R;
import main.community.app.base_ui.widget.AvatarRowView;

public final class LayoutUserTopBannerBinding implements ViewBinding {
  public final @NonNull View rootView;

  /**
   * A custom AvatarRowView found through the camel-case ID avatarRow.
   */
  public final @NonNull AvatarRowView avatarRow;

  /**
   * Found through avatar_image, and badge through banner_badge; those IDs differ from the field
   * names, so a rename in the layout must follow the IDs.
   */
  public final @NonNull ImageView avatarImage;

  public final @NonNull ImageView badge;

  public final @NonNull TextView title;

  public LayoutUserTopBannerBinding(@NonNull View rootView, @NonNull AvatarRowView avatarRow,
      @NonNull ImageView avatarImage, @NonNull ImageView badge, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarRow = avatarRow;
    this.avatarImage = avatarImage;
    this.badge = badge;
    this.title = title;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull LayoutUserTopBannerBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID just before its lookup, so the exception below names the view that
    // failed.
    missingId: {
      id = R.id.avatarRow;
      AvatarRowView avatarRow = ViewBindings.findChildViewById(rootView, id);
      if (avatarRow == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.banner_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.about_card;
      LinearLayout aboutCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      // title is checked last, so a layout missing both banner_badge and title reports
      // banner_badge.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutUserTopBannerBinding(rootView, avatarRow, avatarImage, badge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull LayoutUserTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, because the inflation below needs a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind then searches parent rather than a returned view.
    inflater.inflate(R.layout.layout_user_top_banner, parent);
    return bind(parent);
  }
}
