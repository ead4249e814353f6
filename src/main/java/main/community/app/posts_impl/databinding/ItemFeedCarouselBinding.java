/*
 * Binds the item_feed_carousel layout: a ConstraintLayout root holding a NestedScrollableHost, a
 * title, a ScrollingPagerIndicator, three text views and a ViewPager2. inflate builds the tree and
 * hands the root to bind, which fetches the seven children by ID one after another. Each lookup
 * must succeed before the next runs, and the first failure ends the search with an exception
 * naming that ID. A returned binding therefore has every field set.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import main.community.app.posts.carousel.NestedScrollableHost;
import main.community.app.posts.ui.pagerindicator.ScrollingPagerIndicator;
import main.community.app.posts_impl.R;

public final class ItemFeedCarouselBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final NestedScrollableHost host;

   @NonNull
   public final AppCompatTextView title;

   @NonNull
   public final ScrollingPagerIndicator indicator;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final AppCompatTextView thirdText;

   @NonNull
   public final ViewPager2 pager;

   /**
    * bind passes the found views in exactly this parameter order, so reordering the parameters
    * requires a matching change in the constructor call there.
    */
   public ItemFeedCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollableHost host, @NonNull AppCompatTextView title,
      @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull ViewPager2 pager) {
      this.root = rootView;
      this.host = host;
      this.title = title;
      this.indicator = indicator;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.pager = pager;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemFeedCarouselBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemFeedCarouselBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it after
      // inflation.
      View root = inflater.inflate(R.layout.item_feed_carousel, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemFeedCarouselBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before every lookup so that, on a break, it still holds the ID that was
      // not found.
      missingId: {
        id = R.id.host;
        NestedScrollableHost host = ViewBindings.findChildViewById(rootView, id);
        if (host == null) {
          break missingId;
        }

        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.indicator;
        ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }

        id = R.id.firstText;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = R.id.secondText;
        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        id = R.id.thirdText;
        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
          break missingId;
        }

        // Example: if only the pager is absent, the six earlier checks pass, id becomes
        // R.id.pager, and the exception message names the pager's resource.
        id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout only here, after all seven lookups, so a missing
        // child is reported ahead of a wrong root type.
        return new ItemFeedCarouselBinding((ConstraintLayout) rootView, host, title, indicator,
            firstText, secondText, thirdText, pager);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
