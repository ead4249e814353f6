/*
 * Holds typed references to the splash layout's FrameLayout root and title view. Both inflate
 * overloads create the view tree and then look up the title through bind.
 */
package splashbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

import java.util.Objects;

/**
 * Binding for layout splash: a frame with the app's title in its center.
 */
public final class SplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView splashTitle;

    private SplashBinding(FrameLayout rootView, TextView splashTitle) {
        this.rootView = rootView;
        this.splashTitle = splashTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand. The binding therefore wraps
        // the layout's own root, while still getting the parent's layout params.
        View root = layoutInflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView splashTitle = Objects.requireNonNull(view.findViewById(R.id.splash_title), "splashTitle");
        return new SplashBinding((FrameLayout) view, splashTitle);
    }
}
