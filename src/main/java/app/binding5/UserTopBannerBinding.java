/*
 * Binds the user_top_banner layout, whose root is a single UserTopBannerView. No child views are
 * bound, so getRoot is the only access the binding gives.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.main.R;
import is.mdk.app.base_ui.widget.user_top.UserTopBannerView;

import java.util.Objects;

public final class UserTopBannerBinding implements ViewBinding {
    private final UserTopBannerView rootView;

    private UserTopBannerBinding(UserTopBannerView userTopBannerView) {
        this.rootView = userTopBannerView;
    }

    @Override
    public UserTopBannerView getRoot() {
        return this.rootView;
    }

    public static UserTopBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.user_top_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Fails with NullPointerException, message rootView, on null input. Fails with
     * ClassCastException when the root is not a UserTopBannerView.
     */
    public static UserTopBannerBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new UserTopBannerBinding((UserTopBannerView) view);
    }
}
