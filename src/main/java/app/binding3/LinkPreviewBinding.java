/*
 * Binds the link preview layout, a FrameLayout root holding a divider view and a LinkPreviewView.
 * inflate builds it from LayoutIds.linkPreview, optionally attaches it, and calls bind. bind looks
 * up both children by id and throws if either is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import is.mdk.app.base_ui.widget.post.link.LinkPreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinkPreviewBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;



  @NonNull

  public final View dividerView;



  @NonNull

  public final LinkPreviewView linkPreview;



  private LinkPreviewBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,

      @NonNull LinkPreviewView linkPreview) {

    this.rootView = rootView;

    this.dividerView = dividerView;

    this.linkPreview = linkPreview;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflates against parent only for layout params; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.linkPreview, parent, false);

    if (attachToParent) {

      // With attachToParent true, the parent must be non-null here.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LinkPreviewBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    missingId: {

      id = ViewIds.dividerView;

      // Kept as a plain View, so any view type carrying this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);

      if (dividerView == null) {

        break missingId;

      }



      id = ViewIds.linkPreview;

      // The generic lookup returns whatever type is needed here; a view with this id but a
      // different class causes a ClassCastException.
      LinkPreviewView linkPreview = ViewBindings.findChildViewById(rootView, id);

      if (linkPreview == null) {

        break missingId;

      }



      return new LinkPreviewBinding((FrameLayout) rootView, dividerView, linkPreview);

    }

    // id names whichever of the two lookups failed, because it is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
