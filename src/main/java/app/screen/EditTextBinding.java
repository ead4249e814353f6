/*
 * Wraps a layout whose root view is itself an AppCompatEditText, so the binding holds one view
 * that getRoot returns and that is also exposed as editText. inflate builds the view and hands it
 * to bind, which rejects null and then casts.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import resources.R;

public final class EditTextBinding implements ViewBinding {
   private final AppCompatEditText rootView;

   public final AppCompatEditText editText;

   private EditTextBinding(AppCompatEditText rootView,
       AppCompatEditText editText) {
      this.rootView = rootView;
      this.editText = editText;
   }

   @Override
   public AppCompatEditText getRoot() {
      return rootView;
   }

   public static EditTextBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_edit_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static EditTextBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // The root is the edit text, so this cast throws ClassCastException if the layout's root is
      // any other type.
      AppCompatEditText editText = (AppCompatEditText) rootView;

      return new EditTextBinding((AppCompatEditText) rootView, editText);
   }
}
