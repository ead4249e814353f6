/*
 * Binds a LinearLayout whose one required child, found under the link_card id, is a
 * LinkCreationView; the binding keeps the root and that child. bind reports a missing child by
 * name through the labeled block, and inflate leaves all checks to bind.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.f_new_post.new_post.widget.link.LinkCreationView;

import resources.R;

public final class LinkCreationBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final LinkCreationView linkCreationView;

   private LinkCreationBinding(LinearLayout rootView,
       LinkCreationView linkCreationView) {
      this.rootView = rootView;
      this.linkCreationView = linkCreationView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static LinkCreationBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but not attaching lets the parent's layout params apply;
      // attaching is done explicitly, so either path ends in bind.
      View root = inflater.inflate(R.layout.layout_link_creation_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static LinkCreationBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.link_card;
        LinkCreationView linkCreationView = ViewBindings.findChildViewById(rootView, id);
        if (linkCreationView == null) {
          break missingId;
        }

        // The root cast runs only after the child lookup succeeds.
        return new LinkCreationBinding((LinearLayout) rootView, linkCreationView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
