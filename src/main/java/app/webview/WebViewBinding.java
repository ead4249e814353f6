/*
 * Binds a LinearLayout-rooted layout holding a WebView and a PlaceHolderView, using IDs from
 * ContentIds and the layout resource ContentItemIds.webView. inflate builds the tree and passes it
 * to bind. bind requires both children and reports the first missing one by resource name.
 */
package app.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.content2.ContentIds;
import app.content2.ContentItemIds;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final PlaceHolderView placeHolder;

    private WebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
                           @NonNull PlaceHolderView placeHolder) {
        this.rootView = rootView;
        this.webView = webView;
        this.placeHolder = placeHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // The WebView is searched first, so if both children are absent the message names
        // ContentIds.webView.
        int id = ContentIds.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            id = ContentIds.placeHolder;
            PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder != null) {
                // rootView must itself be a LinearLayout, since nothing checks the root's type
                // before this cast.
                return new WebViewBinding((LinearLayout) rootView, webView, placeHolder);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resId = ContentItemIds.webView;
        // attach is kept false so the inflater returns the LinearLayout root that bind casts;
        // attaching, if asked, is done afterwards by addView.
        View root = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
