/*
 * Holds the views of the fragment_post_dummy layout, whose root is itself a PlaceHolderView, so
 * bind does no child lookup. inflate builds the view tree from the layout and hands it to bind,
 * which casts the root and stores the same object under both fields.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.posts_impl.R;

public final class FragmentPostDummyBinding implements ViewBinding {
   @NonNull
   public final PlaceHolderView root;

   @NonNull
   public final PlaceHolderView placeholder;

   public FragmentPostDummyBinding(@NonNull PlaceHolderView rootView,
      @NonNull PlaceHolderView placeholder) {
      this.root = rootView;
      this.placeholder = placeholder;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static FragmentPostDummyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentPostDummyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater size the root with the parent's layout params
      // while still returning the root itself; a true attachToParent then adds it by hand, which
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_post_dummy, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentPostDummyBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root object also serves as placeholder; a root of any other class makes this cast
      // throw ClassCastException.
      PlaceHolderView placeholder = (PlaceHolderView) rootView;

      return new FragmentPostDummyBinding((PlaceHolderView) rootView, placeholder);
   }
}
