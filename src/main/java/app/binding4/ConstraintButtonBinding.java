/*
 * Binds a ConstraintLayout-rooted layout holding a Button, a title TextView, a detail TextView and
 * an ImageView, and also exposes the root itself typed as ConstraintLayout. inflate builds the
 * view without attaching it, adds it to parent only when attachToParent is true, and passes it to
 * bind. bind checks the four children in a fixed order and stops at the first missing one,
 * throwing with its resource name; the binding is built only when all four are found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

/**
 * <p>View binding for the {@code constraintButton} layout.
 */
public final class ConstraintButtonBinding implements ViewBinding {
  /**
   * Held for getRoot; it is the same object as the public layout field, since both come from the
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * <p>The View corresponding to the mainButton ID.
   */
  @NonNull
  public final Button button;

  /**
   * <p>The View corresponding to the titleText ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * <p>The View corresponding to the iconImage ID.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * <p>The root layout itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * <p>The View corresponding to the detailText ID.
   */
  @NonNull
  public final TextView detailText;

  private ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull ConstraintLayout layout,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.iconView = iconView;
    this.layout = layout;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the view is added below only when attachToParent is
    // true, so otherwise the caller attaches it itself.
    View view = inflater.inflate(format.LayoutIds.constraintButton, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ConstraintButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = ViewIds.mainButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }

        id = ViewIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ViewIds.iconImage;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            break missingId;
        }

        // The root is cast instead of looked up, so a root that is not a ConstraintLayout fails
        // here with ClassCastException before detailText is checked.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        id = ViewIds.detailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            break missingId;
        }

        return new ConstraintButtonBinding((ConstraintLayout) rootView, button, titleText, iconView,
            layout, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
