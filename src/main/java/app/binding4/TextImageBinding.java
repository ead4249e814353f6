/*
 * Inflates a title text and an icon into a caller's parent and keeps references to both, with that
 * parent as getRoot(). inflate attaches and then binds parent, so the lookups see every child of
 * parent. bind finds itemTitle and then itemIcon, and throws with the name of the first one that
 * is missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class TextImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  private TextImageBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it receives the views and is the root passed to bind.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches to parent; the view it returns is not used.
    inflater.inflate(LayoutIds.textImage, parent);
    return bind(parent);
  }

  @NonNull
  public static TextImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.itemTitle;
      // The type comes from the assignment, not from a cast, so a non-TextView at itemTitle throws
      // ClassCastException here.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView is the caller's parent when reached through inflate.
      return new TextImageBinding(rootView, title, icon);
    }
    // Reached only by a break, with id at itemTitle or itemIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
