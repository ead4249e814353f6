/*
 * Binds the item_delete_post layout, a LinearLayout root with primary and secondary text views.
 * inflate builds the tree, and bind looks up the primary text, then the secondary, stopping at the
 * first that is missing.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class ItemDeletePostBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   @NonNull
   public final TextView primaryText;

   @NonNull
   public final TextView secondaryText;

   public ItemDeletePostBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
      this.root = rootView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemDeletePostBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemDeletePostBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching gives the root the parent's layout params yet
      // returns the root, not the parent; the manual addView then attaches it when requested.
      View root = inflater.inflate(R.layout.item_delete_post, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemDeletePostBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The order of these lookups decides which ID an error names: if neither text view exists,
        // the message reports R.id.primary_text.
        id = R.id.primary_text;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
          break missingId;
        }

        id = R.id.secondary_text;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
          break missingId;
        }

        // The root is cast last, so a wrong root type surfaces only after both children are found.
        return new ItemDeletePostBinding((LinearLayout) rootView, primaryText, secondaryText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
