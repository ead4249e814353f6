/*
 * Binds the player widget layout onto an existing parent. Its views are inflated straight into
 * parent, and the parent itself becomes the binding's root. bind then looks up overlayView, cover
 * and container in that order and stores them. It throws with the resource name of the first id
 * not found.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;
import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import main.community.app.posts_impl.R;

public final class LayoutMdkPlayerWidgetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout containerLayout;

  public LayoutMdkPlayerWidgetBinding(@NonNull final View rootView,
      @NonNull final View overlayView, @NonNull final ImageView coverImage,
      @NonNull final FrameLayout containerLayout) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.coverImage = coverImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdkPlayerWidgetBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // parent is mandatory here because it receives the inflated views and serves as the root. A
    // null parent fails with a NullPointerException labelled parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.layout_mdk_player_widget, parent);
    // bind receives parent, not the inflated view, so rootView and all lookups are based on the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutMdkPlayerWidgetBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if cover is missing, overlayView has already
    // been found and the message names cover.
    int id;
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is needed and any parent type works.
      return new LayoutMdkPlayerWidgetBinding(rootView, overlayView, coverImage, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
