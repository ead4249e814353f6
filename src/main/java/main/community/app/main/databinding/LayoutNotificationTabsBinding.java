/*
 * Binds two TabBarItemView children of a notification tabs layout that is inflated straight into a
 * parent the caller must supply. bind searches that parent, so getRoot returns the parent rather
 * than a view made by inflation.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import viewhelpers.ViewBindings;

import main.community.app.base_ui.widget.tab_bar.TabBarItemView;

public final class LayoutNotificationTabsBinding implements ViewBinding {
  public final View rootView;

  public final TabBarItemView firstTab;

  public final TabBarItemView secondTab;

  public LayoutNotificationTabsBinding(View rootView,
      TabBarItemView firstTab, TabBarItemView secondTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNotificationTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the layout's views are added into it, and a null parent fails
    // at once with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null parent, which is why no
    // addView call follows.
    inflater.inflate(2131558562, parent);
    return bind(parent);
  }

  public static LayoutNotificationTabsBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one ends the lookup with its ID.
    int id;
    missingId: {
      id = 2131362561;
      TabBarItemView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = 2131362564;
      TabBarItemView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      return new LayoutNotificationTabsBinding(rootView, firstTab, secondTab);
    }
    // Reached only when one of the two tabs is absent, and reports the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
