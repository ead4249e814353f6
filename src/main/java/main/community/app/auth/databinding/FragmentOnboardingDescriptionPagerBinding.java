/*
 * Holds typed references to the views of the fragment_onboarding_description_pager layout: a
 * ViewPager2, a ScrollingPagerIndicator, a MaterialButton and a toolbar under a ConstraintLayout
 * root. bind fills them from an existing view, and inflate creates the view first.
 */
package main.community.app.auth.databinding;

import binding.ViewBinding;

import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import main.community.app.auth.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentOnboardingDescriptionPagerBinding implements ViewBinding {
    public final MaterialButton button;

    public final ScrollingPagerIndicator indicator;

    public final ViewPager2 pager;

    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public FragmentOnboardingDescriptionPagerBinding(ConstraintLayout constraintLayout, ScrollingPagerIndicator scrollingPagerIndicator, MaterialButton materialButton, Toolbar toolbar2, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.indicator = scrollingPagerIndicator;
        this.button = materialButton;
        this.toolbar = toolbar2;
        this.pager = viewPager2;
    }

    /**
     * The four children are looked up in a fixed order, each after its ID is stored in i, so the
     * exception names the first one missing; every lookup result is kept. The root view must be a
     * ConstraintLayout because it is cast for rootView.
     */
    public static FragmentOnboardingDescriptionPagerBinding bind(View view) {
        int i = 2131362352;
        ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, 2131362352);
        if (scrollingPagerIndicator != null) {
            i = 2131362539;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362539);
            if (materialButton != null) {
                i = 2131362885;
                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, 2131362885);
                if (toolbar2 != null) {
                    i = 2131362931;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131362931);
                    if (viewPager2 != null) {
                        return new FragmentOnboardingDescriptionPagerBinding((ConstraintLayout) view, scrollingPagerIndicator, materialButton, toolbar2, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentOnboardingDescriptionPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflation never attaches on its own. viewGroup receives the new view only when z is true and
     * must be non-null then; the one-argument overload passes null and false, leaving the view
     * detached.
     */
    public static FragmentOnboardingDescriptionPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding_description_pager, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
