/*
 * Binds the item_post_comment_mock_shimmer layout, whose root is a ShimmerLayout and whose only
 * kept view is that root; bind does no child lookup.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.base_ui.widget.shimmer.ShimmerLayout;
import main.community.app.posts_impl.R;

public final class ItemPostCommentMockShimmerBinding implements ViewBinding {
   @NonNull
   public final ShimmerLayout root;

   public ItemPostCommentMockShimmerBinding(@NonNull ShimmerLayout rootView) {
      this.root = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemPostCommentMockShimmerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostCommentMockShimmerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets parent for layout params but does not attach; the explicit addView does,
      // and needs parent non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.item_post_comment_mock_shimmer, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemPostCommentMockShimmerBinding bind(@NonNull View rootView) {
       if (rootView == null) {
         throw new NullPointerException("rootView");
       }

       // A root of any other type throws ClassCastException here, after the null check above has
       // passed.
       ShimmerLayout root = (ShimmerLayout) rootView;

       return new ItemPostCommentMockShimmerBinding(root);
    }
}
