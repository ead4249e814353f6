/*
 * Binds the item_video_link_preview layout, a FrameLayout root that holds a single WebView.
 * inflate builds the tree and bind checks that the WebView is present before wrapping both views.
 * A missing WebView produces a NullPointerException that names its ID.
 */
package main.community.app.base_ui.databinding;

import viewbinding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.base_ui.R;

public final class ItemVideoLinkPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    public ItemVideoLinkPreviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoLinkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so that the FrameLayout itself, not parent, is what bind
        // receives. parent is only used for layout params unless attachToParent adds it.
        View root = inflater.inflate(R.layout.item_video_link_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoLinkPreviewBinding bind(@NonNull View rootView) {
        // Checks each required child in turn; the first one missing is reported by its resource name.
        int id;
        // With a single required child, the block either returns a binding or breaks with id set
        // to R.id.webView.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ItemVideoLinkPreviewBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
