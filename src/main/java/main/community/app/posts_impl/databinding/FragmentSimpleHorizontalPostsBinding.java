/*
 * Binds the fragment_simple_horizontal_posts layout, keeping its FrameLayout root and its
 * ViewPager2. bind demands both a placeholder child and the pager, but stores only the pager. The
 * placeholder is looked up just so that a layout without it fails with an exception.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.posts_impl.R;

public final class FragmentSimpleHorizontalPostsBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final ViewPager2 pager;

   public FragmentSimpleHorizontalPostsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 pager) {
      this.root = rootView;
      this.pager = pager;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static FragmentSimpleHorizontalPostsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentSimpleHorizontalPostsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_simple_horizontal_posts, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentSimpleHorizontalPostsBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.placeholder;
        PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder == null) {
          break missingId;
        }

        // The cast happens between the two lookups, so a root that is not a FrameLayout throws
        // ClassCastException only once the placeholder has been found.
        FrameLayout layout = (FrameLayout) rootView;

        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
          break missingId;
        }

        return new FragmentSimpleHorizontalPostsBinding(layout, pager);
      }
      // Reached only through a break; id is R.id.placeholder or R.id.pager, whichever lookup
      // returned null first, and getResourceName turns it into readable form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
