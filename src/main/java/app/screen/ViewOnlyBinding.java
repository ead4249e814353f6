/*
 * Binds a layout whose root is a bare View, exposing it through getRoot and as the container
 * field, with no children to resolve. inflate builds the view, and bind checks only for null.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class ViewOnlyBinding implements ViewBinding {
   private final View rootView;

   public final View container;

   private ViewOnlyBinding(View rootView, View container) {
      this.rootView = rootView;
      this.container = container;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ViewOnlyBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_view_only, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ViewOnlyBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // container is not a child lookup but the root itself, so both fields hold one object.
      View container = rootView;

      return new ViewOnlyBinding(rootView, container);
   }
}
