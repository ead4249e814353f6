/*
 * Keeps typed references to a ConstraintLayout screen with an image button, two buttons and two
 * text views. inflate builds it detached, attaches it to parent only on request, and hands the
 * root to bind. bind looks up five child IDs in order, casting the root to ConstraintLayout after
 * the first, and then builds the holder or throws with the name of the first missing ID. The root
 * is stored twice, as getRoot() and as body.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Not a child view: bind fills it with the root itself.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Button primary;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final Button secondary;

  @NonNull
  public final TextView secondaryText;

  private ImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
      @NonNull ConstraintLayout body, @NonNull Button primary,
      @NonNull TextView primaryText, @NonNull Button secondary,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.back = back;
    this.body = body;
    this.primary = primary;
    this.primaryText = primaryText;
    this.secondary = secondary;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; parent may be null and at most supplies layout params.
    View root = inflater.inflate(LayoutIds.imageButton, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent, so a true attachToParent must come with a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.backButton;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Cast after the backButton lookup, so a root of the wrong type fails with
      // ClassCastException only once backButton has been found.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = ViewIds.bodyPrimaryButton;
      Button primary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // primaryText is filled from the title ID.
      id = ViewIds.title;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.bodySecondaryButton;
      Button secondary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // secondaryText is filled from the bottomText ID.
      id = ViewIds.bottomText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as body.
      return new ImageButtonBinding((ConstraintLayout) rootView, back, body, primary,
          primaryText, secondary, secondaryText);
    }
    // Reached only by a break, with id at the first of the five IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
