/*
 * Keeps a ConstraintLayout root together with two images and a message text found inside it.
 * inflate creates the layout detached from parent, adds it only when attachToParent is true, and
 * hands the new root to bind. bind casts the root before any lookup, then finds three child IDs in
 * order and either builds the holder or throws with the missing ID's name.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class ConstraintImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView message;

  private ConstraintImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView primaryImage,
      @NonNull ImageView secondaryImage, @NonNull TextView message) {
    this.rootView = rootView;
    this.root = root;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is false the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ConstraintImagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is @NonNull here, and it supplies layout params even when the view is not attached.
    View root = inflater.inflate(LayoutIds.constraintImages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintImagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // lookup is tried.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.messagePrimaryImage;
      ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      // Trace: if primaryImage is found but messageSecondaryImage is absent, id stays at
      // messageSecondaryImage, and that name is the one the exception carries.
      id = ViewIds.messageSecondaryImage;
      ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ConstraintImagesBinding(root, root, primaryImage, secondaryImage,
          message);
    }
    // Reached only by a break; the return above ends the method whenever all three views are
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
