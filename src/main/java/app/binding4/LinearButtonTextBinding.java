/*
 * Binds a LinearLayout-rooted layout holding a Button and a TextView, and also exposes the root as
 * the public layout field. inflate creates the view without attaching it, adds it to parent only
 * when asked, and passes it to bind. bind casts the root, then looks up the button and the text in
 * turn, throwing with the resource name of the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

/**
 * <p>View binding for the {@code linearButtonText} layout.
 */
public final class LinearButtonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both come from the cast of the view passed to bind.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * <p>The View corresponding to the linearButton ID.
   */
  @NonNull
  public final Button button;

  /**
   * <p>The View corresponding to the linearText ID.
   */
  @NonNull
  public final TextView textView;

  private LinearButtonTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button button, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, so nothing is added unless attachToParent
    // is true.
    View view = inflater.inflate(format.LayoutIds.linearButtonText, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LinearButtonTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // A root that is not a LinearLayout throws ClassCastException here, before any child
        // lookup.
        LinearLayout layout = (LinearLayout) rootView;

        id = ViewIds.linearButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }

        id = ViewIds.linearText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        return new LinearButtonTextBinding((LinearLayout) rootView, layout, button, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
