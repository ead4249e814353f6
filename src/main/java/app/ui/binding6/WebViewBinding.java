/*
 * Binds the web_view layout, a FrameLayout root, to a divider and a WebView found by id. inflate
 * builds and optionally attaches the tree; bind checks both children and returns the binding or
 * throws.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resource.R;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull final FrameLayout rootView, @NonNull final View divider,
            @NonNull final WebView webView) {
        this.rootView = rootView;
        this.divider = divider;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // divider is looked up before web_view, so when both are missing the error names divider.
        missingId:
        {
            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.web_view;
            final WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only lookups happen in bind; the WebView is stored as found, with no settings
            // applied here.
            return new WebViewBinding((FrameLayout) rootView, divider, webView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
