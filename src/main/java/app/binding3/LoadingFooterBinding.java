/*
 * Binds the loading footer layout, a FrameLayout root holding a message TextView and an
 * AVLoadingIndicatorView. inflate creates it from LayoutIds.loadingFooter, attaches it on request,
 * and passes it to bind. bind resolves both children by id before building the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingFooterBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;



  @NonNull

  public final TextView messageText;



  @NonNull

  public final AVLoadingIndicatorView loadingIndicator;



  private LoadingFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText,

      @NonNull AVLoadingIndicatorView loadingIndicator) {

    this.rootView = rootView;

    this.messageText = messageText;

    this.loadingIndicator = loadingIndicator;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflates without attaching, so the caller's attachToParent choice controls whether addView
    // follows.
    View root = inflater.inflate(LayoutIds.loadingFooter, parent, false);

    if (attachToParent) {

      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static LoadingFooterBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    missingId: {

      // The message text is checked first, so if both views are missing, the error names this one.
      id = ViewIds.messageText;

      TextView messageText = ViewBindings.findChildViewById(rootView, id);

      if (messageText == null) {

        break missingId;

      }



      id = ViewIds.loadingIndicator;

      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);

      if (loadingIndicator == null) {

        break missingId;

      }



      // Throws ClassCastException if the root is not a FrameLayout.
      return new LoadingFooterBinding((FrameLayout) rootView, messageText, loadingIndicator);

    }

    // Reached only after a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
