/*
 * Binds the loading layout: a FrameLayout root with a text view and a loading indicator. inflate
 * creates the layout from LayoutIds.loading and passes its root to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("NullableProblems")
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final AVLoadingIndicatorView loader;

  private LoadingBinding(@NonNull FrameLayout root, @NonNull TextView text,
      @NonNull AVLoadingIndicatorView loader) {
    this.root = root;
    this.text = text;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // The text view is checked before the indicator, so if both are missing the error names the
    // text id.
    missingId: {
      id = ViewIds.loadingText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.loadingIndicator;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout root is
      // another type.
      return new LoadingBinding((FrameLayout) rootView, text, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
