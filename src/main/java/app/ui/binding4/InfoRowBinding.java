/*
 * Binds an already inflated linear-layout row to its icon, title and subtitle views. There is no
 * inflate, so callers such as ProfileTabsBinding hand it a view found inside a larger layout. bind
 * returns a binding only when all three children exist.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.EditProfileIds;

public final class InfoRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind sets both from one cast.
   */
  public final LinearLayout container;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-child check.
      LinearLayout container = (LinearLayout) rootView;

      id = EditProfileIds.info_row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = EditProfileIds.info_row_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = EditProfileIds.info_row_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new InfoRowBinding((LinearLayout) rootView, container, icon, title, subtitle);
    }
    // Reached only through a break, where id names the first of icon, title or subtitle that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
