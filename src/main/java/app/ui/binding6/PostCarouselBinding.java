/*
 * Holds the views of a post carousel tree under a ConstraintLayout root: a NestedScrollableHost, a
 * title, a ScrollingPagerIndicator, three text views and a ViewPager2. inflate builds the tree and
 * passes its root to bind, which finds each child by ID in a fixed order and builds the binding
 * only when all seven are present. The first absent ID ends the lookups and is reported in a
 * NullPointerException.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import is.mdk.app.cf_posts.carousel.NestedScrollableHost;
import is.mdk.app.cf_posts.pagerindicator.ScrollingPagerIndicator;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code post_carousel} layout.
 * <p>
 * Inflate with {@code PostCarouselBinding.inflate(...)} or bind an existing tree with
 * {@code PostCarouselBinding.bind(rootView)}.
 */
public final class PostCarouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollableHost nestedScrollableHost;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters host and pager fill the fields nestedScrollableHost and viewPager; every other
     * argument goes to the field of the same name.
     */
    private PostCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollableHost host,
            @NonNull AppCompatTextView titleText, @NonNull ScrollingPagerIndicator pagerIndicator,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.nestedScrollableHost = host;
        this.titleText = titleText;
        this.pagerIndicator = pagerIndicator;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.viewPager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the root is added by the addView below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(Layouts.post_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostCarouselBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run host, title, indicator, the three texts, then the pager. Each miss breaks
        // out with id still set, so if carousel_text_two is absent the message names it even when
        // later views are missing too.
        missingId: {
            id = ViewIds.scrollable_host;
            // findChildViewById searches the root's descendants and its generic result is cast on
            // assignment, so a view with this ID but of another type throws ClassCastException.
            NestedScrollableHost host = ViewBindings.findChildViewById(rootView, id);
            if (host == null) {
                break missingId;
            }

            id = ViewIds.carousel_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.pager_indicator;
            ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = ViewIds.carousel_text_one;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = ViewIds.carousel_text_two;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = ViewIds.carousel_text_three;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = ViewIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout surfaces as
            // ClassCastException only after all seven children were found.
            return new PostCarouselBinding((ConstraintLayout) rootView, host, titleText,
                    pagerIndicator, textOne, textTwo, textThree, pager);
        }
        // Converts the failing numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
