/*
 * Binds a FrameLayout root that holds a WebView found by the web_view2 ID. inflate creates the
 * layout detached, adds it to parent when asked, and then binds it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    /**
     * Taken by casting bind's argument, so that argument must be a FrameLayout.
     */
    private final FrameLayout root;
    public final WebView webView;

    private WebPageBinding(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static WebPageBinding bind(View rootView) {
        // With only one required child, a direct null check replaces the labeled block used by the
        // larger bindings.
        int id = ViewIds.web_view2;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new WebPageBinding((FrameLayout) rootView, webView);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params, and addView runs only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.web_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
