/*
 * Holds typed references to the views of the dialog_apple layout: a Lottie animation, a
 * ComposeView and a WebView under a ConstraintLayout root. bind checks the required children of an
 * existing view, and inflate creates the layout and then delegates to bind.
 */
package main.community.app.auth.databinding;

import binding.ViewBinding;

import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.auth.R;

public final class DialogAppleBinding implements ViewBinding {
    public final LottieAnimationView animationView;

    public final ComposeView composeView;

    public final ConstraintLayout rootView;

    public final WebView webView;

    public DialogAppleBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ComposeView composeView, WebView webView) {
        this.rootView = constraintLayout;
        this.animationView = lottieAnimationView;
        this.composeView = composeView;
        this.webView = webView;
    }

    /**
     * Lookups run in a fixed order, and i is updated before each one, so on failure it holds the
     * ID that was not found. For example, if the WebView lookup returns null, the message names
     * the WebView's resource. The view itself must be a ConstraintLayout, since it becomes
     * rootView.
     */
    public static DialogAppleBinding bind(View view) {
        int i = 2131362421;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362421);
        if (lottieAnimationView != null) {
            i = 2131362886;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362886);
            if (composeView != null) {
                i = 2131362946;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131362946);
                if (webView != null) {
                    return new DialogAppleBinding((ConstraintLayout) view, lottieAnimationView, composeView, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogAppleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the view to viewGroup only when z is true, so
     * viewGroup must be non-null in that case; the one-argument overload passes null and false.
     */
    public static DialogAppleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_apple, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
