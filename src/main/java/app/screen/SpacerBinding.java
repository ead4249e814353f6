/*
 * Binds a layout whose root is a plain View, so no cast is needed, and exposes it both through
 * getRoot and as the spacer field. inflate builds the view with the parent's layout params, and
 * bind only rejects null.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class SpacerBinding implements ViewBinding {
   private final View rootView;

   public final View spacer;

   private SpacerBinding(View rootView, View spacer) {
      this.rootView = rootView;
      this.spacer = spacer;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static SpacerBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_spacer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static SpacerBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // spacer and rootView are the same object; there is no child lookup.
      View spacer = rootView;

      return new SpacerBinding(rootView, spacer);
    }
}
