/*
 * Binds the item_post_video layout: a FrameLayout root holding a WebView with id webView, both
 * kept as fields. Both inflate overloads end in bind, which fails when that single id is absent.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import bindingutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class ItemPostVideoBinding implements RootViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    public ItemPostVideoBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; parent only supplies layout parameters. It must be
        // non-null if attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_post_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostVideoBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = ChildViews.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after the WebView
            // was found.
            return new ItemPostVideoBinding((FrameLayout) rootView, webView);
        }
        // There is only one lookup, so a failure here always names webView's resource in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
