/*
 * Binds the fragment_posts_horizontal layout: a FrameLayout root holding a placeholder, a linear
 * layout, a button and a ViewPager2. inflate creates the tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first missing ID.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.posts_impl.R;

public final class FragmentPostsHorizontalBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final PlaceHolderView placeholder;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final ViewPager2 pager;

   public FragmentPostsHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull PlaceHolderView placeholder, @NonNull FrameLayout container,
      @NonNull LinearLayout linearLayout, @NonNull MaterialButton button,
      @NonNull ViewPager2 pager) {
      this.root = rootView;
      this.placeholder = placeholder;
      this.container = container;
      this.linearLayout = linearLayout;
      this.button = button;
      this.pager = pager;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static FragmentPostsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentPostsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given only for layout params, so the inflater returns the root rather than
      // the parent; the explicit addView below attaches it when asked, and calls it on parent, so
      // parent must be non-null then.
      View root = inflater.inflate(R.layout.fragment_posts_horizontal, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentPostsHorizontalBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block is the success path; any break leaves it with id still holding the ID
      // just searched, so the code after the block reports exactly the view that was not found.
      missingId: {
        id = R.id.placeholder;
        PlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder == null) {
          break missingId;
        }

        // The root doubles as container and is cast without a lookup; a root of another type
        // throws ClassCastException here, after the placeholder check has passed.
        FrameLayout container = (FrameLayout) rootView;

        id = R.id.linearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
          break missingId;
        }

        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
          break missingId;
        }

        return new FragmentPostsHorizontalBinding(container, placeholder, container,
            linearLayout, button, pager);
      }
      // Example: if the layout lacks R.id.button, the placeholder and linearLayout checks pass, id
      // is set to R.id.button, the break fires, and the message ends with that ID's full resource
      // name in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
