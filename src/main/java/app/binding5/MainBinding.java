package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import is.mdk.app.base_ui.widget.BottomNavigationBarView;
import is.mdk.app.f_main.feed.widget.update.AppUpdatePopupWidgetView;
import main.MainIds;
import main.MainLayouts;

/**
 * View binding for the main screen layout.
 */

public final class MainBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final FloatingActionButton actionButton;

    public final AppUpdatePopupWidgetView appUpdatePopup;

    public final BottomNavigationBarView bottomNavigationBar;

    private MainBinding(ConstraintLayout rootView, CoordinatorLayout coordinatorLayout, FloatingActionButton actionButton, AppUpdatePopupWidgetView appUpdatePopup, BottomNavigationBarView bottomNavigationBar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.actionButton = actionButton;
        this.appUpdatePopup = appUpdatePopup;
        this.bottomNavigationBar = bottomNavigationBar;
    }

    /**
     * Create binding element with root view element
     * @param rootView The root view element to create binding element for
     * @return the newly created binding element instance for the view element view
     * @throws NullPointerException if a required child view is missing
     */
    public static MainBinding bind(View rootView) {
        // The id is reassigned before each lookup so that the throw below names the first view
        // that was missing.
        int id = MainIds.coordinatorLayoutId;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (coordinatorLayout != null) {
            id = MainIds.actionButtonId;
            FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = MainIds.appUpdatePopupId;
                AppUpdatePopupWidgetView appUpdatePopup = (AppUpdatePopupWidgetView) ViewBindings.findChildViewById(rootView, id);
                if (appUpdatePopup != null) {
                    id = MainIds.bottomNavigationBarId;
                    BottomNavigationBarView bottomNavigationBar = (BottomNavigationBarView) ViewBindings.findChildViewById(rootView, id);
                    if (bottomNavigationBar != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new MainBinding((ConstraintLayout) rootView, coordinatorLayout, actionButton, appUpdatePopup, bottomNavigationBar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id still holds the view that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Create binding element from layout resource
     * @param inflater the inflater used for inflating layout resource
     * @return the newly created binding element instance
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return MainBinding.inflateAndAttach(inflater, null, false);
    }

    /**
     * Create binding element from layout resource and attach to parent view element
     * @param inflater the inflater used for inflating views
     * @param parent The parent view element to attach inflated view group to
     * @param attachToRoot whether to attach to parent or not
     * @return return the newly created binding element instance from the view element
     */
    public static MainBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passes false for attach so the returned view is the inflated root that bind expects.
        final View view = inflater.inflate(MainLayouts.mainLayout, parent, false);
        if (attachToRoot) {
            // A true attachToRoot needs a non-null parent, or this call throws.
            parent.addView(view);
        }
        return MainBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
