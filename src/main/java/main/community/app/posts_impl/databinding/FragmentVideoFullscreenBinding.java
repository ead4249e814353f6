/*
 * Binds the fragment_video_fullscreen layout, a FrameLayout root holding one WebView. inflate
 * creates the tree and bind finds the WebView by ID, returning the pair or throwing if it is
 * absent.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class FragmentVideoFullscreenBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final WebView webView;

   public FragmentVideoFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView) {
      this.root = rootView;
      this.webView = webView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; addView below attaches the root when asked, so
      // parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_video_fullscreen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentVideoFullscreenBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // The root is cast to FrameLayout only after the WebView lookup succeeds, so a missing
        // WebView is reported before any ClassCastException for a wrong root type.
        return new FragmentVideoFullscreenBinding((FrameLayout) rootView, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
