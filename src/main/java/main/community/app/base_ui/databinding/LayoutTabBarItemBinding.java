/*
 * Holds typed references to the icon, label and indicator views of the tab bar item layout, built
 * either from an existing view or by inflating the layout. inflate adds the layout's views
 * straight into the given parent and then passes that parent to bind. bind finds each required
 * child by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.community.app.base_ui.R;

public final class LayoutTabBarItemBinding implements ViewBinding {
  /**
   * The view the three children were found under; after inflate this is the parent that was passed
   * in, not a newly created view.
   */
  public final @NonNull View rootView;

  public final @NonNull ImageView icon;

  public final @NonNull TextView label;

  public final @NonNull View indicator;

  public LayoutTabBarItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull View indicator) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.indicator = indicator;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull LayoutTabBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so leaving the block early reports exactly that view: if
    // icon and label resolve but indicator does not, id is R.id.indicator and the message names
    // it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new LayoutTabBarItemBinding(rootView, icon, label, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the annotation does not stop a null at run time and the inflated
    // views need a parent to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind then searches parent.
    inflater.inflate(R.layout.layout_tab_bar_item, parent);
    return bind(parent);
  }
}
