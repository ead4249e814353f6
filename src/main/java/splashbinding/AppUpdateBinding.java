/*
 * Holds typed references to the app_update layout's root, title and button. The layout is inflated
 * without a parent and then resolved through bind, which looks up each view by id.
 */
package splashbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

import java.util.Objects;

/**
 * Binding for layout app_update: the forced-update screen's title and its skip button.
 */
public final class AppUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final Button button;

    private AppUpdateBinding(LinearLayout rootView, TextView titleView, Button button) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppUpdateBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the root's layout params are not resolved against any container.
        return bind(layoutInflater.inflate(R.layout.app_update, null, false));
    }

    public static AppUpdateBinding bind(View view) {
        // Each missing view throws NullPointerException named after its field. A root that is not
        // a LinearLayout fails the cast below.
        Objects.requireNonNull(view, "rootView");
        TextView titleView = Objects.requireNonNull(view.findViewById(R.id.app_update_title), "titleView");
        Button button = Objects.requireNonNull(view.findViewById(R.id.app_update_skip), "button");
        return new AppUpdateBinding((LinearLayout) view, titleView, button);
    }
}
