/*
 * Binds a layout whose root is a FrameLayout with no named children, so the binding exposes only
 * that root through getRoot.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class FrameBinding implements ViewBinding {
   private final FrameLayout rootView;

   private FrameBinding(FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // Passing the parent with false lets it supply layout params without attaching; the view is
      // added below only when attachToParent is true, and parent must then be non-null.
      View root = inflater.inflate(R.layout.item_frame, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FrameBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new FrameBinding((FrameLayout) rootView);
  }
}
