/*
 * Binds a LinearLayout containing one required LinkPreviewView, looked up by the link_preview id
 * and exposed as linkPreviewView alongside the root. inflate produces the view, and bind either
 * returns the pair or throws naming the absent id.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.post.link.LinkPreviewView;

import resources.R;

public final class LinkPreviewBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final LinkPreviewView linkPreviewView;

   private LinkPreviewBinding(LinearLayout rootView,
       LinkPreviewView linkPreviewView) {
      this.rootView = rootView;
      this.linkPreviewView = linkPreviewView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static LinkPreviewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // With attachToParent false the inflater only borrows the parent for layout params; when it
      // is true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.layout_link_preview_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static LinkPreviewBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.link_preview;
        LinkPreviewView linkPreviewView = ViewBindings.findChildViewById(rootView, id);
        if (linkPreviewView == null) {
          break missingId;
        }

        return new LinkPreviewBinding((LinearLayout) rootView, linkPreviewView);
      }
      // Reached only through the break, when id still holds link_preview; its resource name
      // becomes part of the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
