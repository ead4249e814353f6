/*
 * Binds a RelativeLayout root holding a loading indicator and a message text. inflate builds the
 * layout detached, attaches it to parent only when attachToParent is true, and passes the root to
 * bind. bind finds the progress ID and then the progressMessage ID, and throws with the name of
 * the first one that is missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class RelativeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must use AVLoadingIndicatorView at ViewIds.progress, or the cast in bind throws.
   */
  @NonNull
  public final AVLoadingIndicatorView progress;

  @NonNull
  public final TextView message;

  private RelativeLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView progress, @NonNull TextView message) {
    this.rootView = rootView;
    this.progress = progress;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is @NonNull here and gives layout params even when attachToParent is false.
    View root = inflater.inflate(LayoutIds.relativeLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.progress;
      // A missing progress view breaks out before message is looked up, so id stays at
      // ViewIds.progress.
      AVLoadingIndicatorView progress = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.progressMessage;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new RelativeLoadingBinding((RelativeLayout) rootView, progress, message);
    }
    // Reached only by a break; id holds progress or progressMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
