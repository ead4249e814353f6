/*
 * Binds the player widget layout: a FrameLayout root holding an ImageView, an overlay view and an
 * MdkPlayerWidgetView. inflate creates the layout from LayoutIds.playerWidget, and bind looks up
 * the three children by id in that order. bind builds the binding only when all are found, and
 * otherwise throws a NullPointerException with the missing id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;

@SuppressWarnings("NullableProblems")
public final class PlayerWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so bind accepts any view class under the playerOverlay id.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final MdkPlayerWidgetView playerView;

  private PlayerWidgetBinding(@NonNull FrameLayout root, @NonNull ImageView imageView,
      @NonNull View overlay, @NonNull MdkPlayerWidgetView playerView) {
    this.root = root;
    this.imageView = imageView;
    this.overlay = overlay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.playerWidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first; when several views are missing, only the first in this order
      // is reported.
      id = ViewIds.playerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.playerOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.playerView;
      MdkPlayerWidgetView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another type.
      return new PlayerWidgetBinding((FrameLayout) rootView, imageView, overlay, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
