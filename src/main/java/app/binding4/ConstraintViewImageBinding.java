/*
 * Binds a ConstraintLayout root that holds a plain view and an image. inflate creates the layout
 * detached, attaches it to parent only on request, and passes it to bind. bind looks up the
 * divider ID and then the dividerImage ID, and throws with the name of the first one that is
 * missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class ConstraintViewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under ViewIds.divider.
   */
  @NonNull
  public final View rocketBg;

  /**
   * Holds the view found under ViewIds.dividerImage.
   */
  @NonNull
  public final ImageView rocketView;

  private ConstraintViewImageBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.rocketBg = divider;
    this.rocketView = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.constraintViewImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintViewImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.divider;
      // No cast here, so a view of any type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dividerImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-ID message.
      return new ConstraintViewImageBinding((ConstraintLayout) rootView, divider, image);
    }
    // id holds whichever of the two IDs failed, e.g. ViewIds.dividerImage when the divider was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
