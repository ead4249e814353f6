/*
 * Binds the link preview item layout, a LinearLayout root with a single LinkPreviewView child.
 * Inflation always goes through bind. bind fails with a NullPointerException naming
 * linkPreviewView when that id is not found, and otherwise keeps both views.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;
import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.base_ui.widget.post.link.LinkPreviewView;
import main.community.app.posts_impl.R;

public final class LayoutItemLinkPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinkPreviewView linkPreviewView;

  public LayoutItemLinkPreviewBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinkPreviewView linkPreviewView) {
    this.rootView = rootView;
    this.linkPreviewView = linkPreviewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLinkPreviewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLinkPreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_item_link_preview, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLinkPreviewBinding bind(@NonNull View rootView) {
    // Only one id is checked, so the thrown message can only name linkPreviewView.
    int id;
    missingId: {
      id = R.id.linkPreviewView;
      LinkPreviewView linkPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutItemLinkPreviewBinding((LinearLayout) rootView, linkPreviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
