/*
 * Holds typed references to the avatar and badge images of the top user image layout. inflate adds
 * the layout's views into the given parent and binds that parent. bind looks up avatar, then
 * badge, and throws a NullPointerException naming the first one that is missing.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.community.app.base_ui.R;

public final class LayoutTopUserImageViewBinding implements ViewBinding {
  /**
   * The parent that holds both images; after inflate this is the caller's parent.
   */
  public final @NonNull View rootView;

  public final @NonNull ImageView avatar;

  public final @NonNull ImageView badge;

  public LayoutTopUserImageViewBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull LayoutTopUserImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Avatar is checked before badge, so a layout missing both reports avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new LayoutTopUserImageViewBinding(rootView, avatar, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull LayoutTopUserImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the inflated views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because parent is non-null; bind(parent) then searches parent for the two
    // images.
    inflater.inflate(R.layout.layout_top_user_image_view, parent);
    return bind(parent);
  }
}
