package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import main.MainLayouts;

/**
 * View binding for the layout whose root is a fragment container.
 */

public final class FragmentContainerBinding implements ViewBinding {

    private final FragmentContainerView rootView;

    public final FragmentContainerView containerView;

    private FragmentContainerBinding(FragmentContainerView rootView, FragmentContainerView containerView) {
        this.rootView = rootView;
        this.containerView = containerView;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if {rootView} is null
     */
    public static FragmentContainerBinding bind(View rootView) {
        // This layout has no child views to look up, so a null root is the only failure checked
        // here.
        Objects.requireNonNull(rootView, "rootView");
        // The root is itself the container, so both fields refer to the same view; a wrong root
        // type fails with ClassCastException.
        final FragmentContainerView view = (FragmentContainerView) rootView;
        return new FragmentContainerBinding((FragmentContainerView) rootView, view);
    }

    /**
     * Create binding element from layout resource
     * @param inflater the inflater used for inflating layout resource
     * @return the newly created binding element instance
     */
    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return FragmentContainerBinding.inflateAndAttach(inflater, null, false);
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static FragmentContainerBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflation always passes false for attach, so that bind sees the inflated root and not
        // the parent. The attach step is done by hand below.
        final View view = inflater.inflate(MainLayouts.fragmentContainerLayout, parent, false);
        if (attachToRoot) {
            // Needs a non-null parent whenever attachToRoot is true.
            parent.addView(view);
        }
        return FragmentContainerBinding.bind(view);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
