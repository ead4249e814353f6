/*
 * Binds the video feed item layout, whose FrameLayout root carries an overlay view and a WebView.
 * bind checks overlay and then web_view under the root, and keeps both along with the root. A
 * missing id ends the checks and is reported by resource name in a NullPointerException.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;
import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class LayoutFeedViewVideoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final WebView webView;

  public LayoutFeedViewVideoItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final View overlay, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedViewVideoItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedViewVideoItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, and that
    // root is what bind expects.
    final View root = inflater.inflate(R.layout.layout_feed_view_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedViewVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children are non-null at this point. The root cast requires a FrameLayout.
      return new LayoutFeedViewVideoItemBinding((FrameLayout) rootView, overlay, webView);
    }
    // Reached only through a break, so id is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
