/*
 * Binds the content screen's layout, inflated from fragment_content and rooted at a
 * ConstraintLayout, to typed view references. inflate builds the view tree, optionally adds it to
 * a parent, and passes it to bind. bind checks the required children in a fixed order and builds
 * the holder from the views it finds. The first child that cannot be found stops the checks, and
 * bind throws a NullPointerException naming that child's resource.
 */
package main.community.app.content_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import main.community.app.content_impl.R;

import bindingutils.ViewBindings;

public final class FragmentContentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final WebView webView;

    public final LinearLayout linearLayout;

    public final LottieAnimationView lottieView;

    public final MaterialButton button;

    public final ComposeView composeView;

    public FragmentContentBinding(ConstraintLayout rootView, WebView webView,
            LinearLayout linearLayout, LottieAnimationView lottieView, MaterialButton button,
            ComposeView composeView) {
        this.root = rootView;
        this.webView = webView;
        this.linearLayout = linearLayout;
        this.lottieView = lottieView;
        this.button = button;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FragmentContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so the parent only supplies layout params. It
     * is added by hand only when attachToParent is true, and only then is parent dereferenced.
     */
    public static FragmentContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContentBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so on failure it holds the id that was missing.
        // Example: if webView, linearLayout and textView exist but lottieView does not, id holds
        // R.id.lottieView when control falls out of the block.
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.linearLayout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    // textView is only checked for presence and is not kept in the binding, yet
                    // bind still throws if the layout lacks it.
                    id = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.lottieView;
                        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                        if (lottieView != null) {
                            // The button is looked up by this literal id. If it is absent, the
                            // exception names whatever resource this id resolves to.
                            id = 2131362699;
                            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                            if (button != null) {
                                id = R.id.composeView;
                                ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                                if (composeView != null) {
                                    // The root is cast, so a root that is not a ConstraintLayout
                                    // throws ClassCastException.
                                    return new FragmentContentBinding((ConstraintLayout) rootView, webView, linearLayout, lottieView, button, composeView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Control reaches this only after a lookup returned null, because success returns from
        // inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
