/*
 * Binds the main activity's layout, rooted at a FragmentContainerView, which has no required child
 * views. inflate builds it from activity_main, optionally adds it to a parent, and hands the root
 * to bind, which only checks for null and casts.
 */
package main.community.app.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import main.community.app.R;

public final class ActivityMainBinding implements ViewBinding {
    public final FragmentContainerView root;

    public ActivityMainBinding(FragmentContainerView rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, and parent is used to add the view only when
     * attachToParent is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // A null root is rejected here because there are no child lookups, and casting null would
        // not fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityMainBinding((FragmentContainerView) rootView);
    }
}
