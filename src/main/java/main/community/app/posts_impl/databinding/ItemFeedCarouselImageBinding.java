/*
 * Binds the item_feed_carousel_image layout, whose root is itself a FeedImageView, so bind does no
 * child lookup and stores the root under both root and image.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.feed.view.FeedImageView;
import main.community.app.posts_impl.R;

public final class ItemFeedCarouselImageBinding implements ViewBinding {
   @NonNull
   public final FeedImageView root;

   @NonNull
   public final FeedImageView image;

   public ItemFeedCarouselImageBinding(@NonNull FeedImageView rootView,
      @NonNull FeedImageView image) {
      this.root = rootView;
      this.image = image;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemFeedCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemFeedCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_feed_carousel_image, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemFeedCarouselImageBinding bind(@NonNull View rootView) {
      // @NonNull is not checked at run time, so this explicit test gives a null root a
      // NullPointerException that names the parameter.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Any root that is not a FeedImageView makes this cast throw ClassCastException; the same
      // object is then passed as both constructor arguments.
      FeedImageView image = (FeedImageView) rootView;

      return new ItemFeedCarouselImageBinding((FeedImageView) rootView, image);
   }
}
