/*
 * Binds a FrameLayout root with one WebView, looked up by the same web_view2 ID that
 * WebPageBinding uses, while inflate loads a different layout resource.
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

public final class WebViewBinding2 implements ViewBinding {
    /**
     * Cast from the argument to bind, so a view that is not a FrameLayout throws
     * ClassCastException after the WebView has been found.
     */
    private final FrameLayout root;
    public final WebView webView;

    private WebViewBinding2(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static WebViewBinding2 bind(View rootView) {
        // A single required child, so a direct null check stands in for the labeled block.
        int id = ViewIds.web_view2;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new WebViewBinding2((FrameLayout) rootView, webView);
    }

    public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params, and the view is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.web_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
