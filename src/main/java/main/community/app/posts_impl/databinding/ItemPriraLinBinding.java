/*
 * Binds a FrameLayout root holding one RadioButton, inflated from the item_feed_period layout.
 * inflate builds the tree and bind finds the radio button by ID, returning the pair or throwing
 * with that ID's resource name.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class ItemPriraLinBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final RadioButton radioButton;

   public ItemPriraLinBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton radioButton) {
      this.root = rootView;
      this.radioButton = radioButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemPriraLinBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPriraLinBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout inflated here is item_feed_period; any other view passed to bind must likewise
      // have a FrameLayout root and an R.id.radioButton child.
      View root = inflater.inflate(R.layout.item_feed_period, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemPriraLinBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.radioButton;
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
        if (radioButton == null) {
          break missingId;
        }

        // The root cast follows the lookup, so a layout missing the radio button reports that
        // before any wrong root type.
        return new ItemPriraLinBinding((FrameLayout) rootView, radioButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
