/*
 * Binds a layout whose root is a single TextView, returned by getRoot and also exposed as text.
 * inflate creates it under the parent's layout params and then calls bind.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import resources.R;

public final class TextViewBinding implements ViewBinding {
   private final TextView rootView;

   public final TextView text;

   private TextViewBinding(TextView rootView, TextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   @Override
   public TextView getRoot() {
      return rootView;
   }

   public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_text_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static TextViewBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root of any other type makes this cast throw ClassCastException; the null case has
      // already thrown with the name rootView.
      TextView text = (TextView) rootView;

      return new TextViewBinding((TextView) rootView, text);
   }
}
