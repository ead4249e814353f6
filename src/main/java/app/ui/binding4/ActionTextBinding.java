/*
 * Inflates or wraps the action-text layout and exposes its button and text view as typed, final
 * fields. Each inflate call inflates the layout without attaching it, adds the root to the parent
 * itself when asked, and then passes the root to bind. bind looks up both children by id and
 * builds the binding only when both are found; otherwise it throws a NullPointerException carrying
 * the missing id's resource name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.EditProfileIds;
import res.LayoutConstants;

public final class ActionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView textView;

  private ActionTextBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the inflated root rather than
    // the parent, while the parent still supplies layout parameters. When attachToParent is true,
    // parent must not be null, because addView is then called on it directly.
    View root = inflater.inflate(LayoutConstants.actionText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives both lookups one shared exit. The id variable is assigned before
    // each lookup, so after a break it still holds the id that returned null, and the code below
    // names that id.
    missingId: {
      id = EditProfileIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = EditProfileIds.actionText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new ActionTextBinding((LinearLayout) rootView, actionButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
