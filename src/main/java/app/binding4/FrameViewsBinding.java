/*
 * Binds a FrameLayout root with two untyped child views and an icon image. inflate builds the
 * layout detached, attaches it to parent if asked, and passes the root to bind. bind finds the
 * overlay, accent and overlayIcon IDs in that order and then builds the holder, or throws with the
 * name of the first one that is missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class FrameViewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * overlay and accent are kept as plain View, so a widget of any type at those IDs passes.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final View accent;

  @NonNull
  public final ImageView icon;

  private FrameViewsBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull View accent, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.accent = accent;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameViewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Detached inflate; parent only provides layout params, and addView below attaches when
    // requested.
    View root = inflater.inflate(LayoutIds.frameViews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameViewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.accent;
      View accent = ViewBindings.findChildViewById(rootView, id);
      if (accent == null) {
        break missingId;
      }

      id = ViewIds.overlayIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new FrameViewsBinding((FrameLayout) rootView, overlay, accent, icon);
    }
    // id still holds the ID whose lookup failed, e.g. ViewIds.accent when overlay was found but
    // accent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
