/*
 * Inflates two images directly into a caller's parent and keeps typed references to them. inflate
 * attaches the layout to parent and then binds parent itself, so getRoot() is that parent and the
 * image lookups search it. bind finds firstImage and then secondImage, and throws with the name of
 * the first one that is missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

/**
 * Binds two images merged into a parent; getRoot() returns that parent.
 */
public final class ImagePairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView firstView;

  @NonNull
  public final ImageView secondView;

  private ImagePairBinding(@NonNull View rootView, @NonNull ImageView firstView,
      @NonNull ImageView secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: it is both where the images go and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // Attaches because parent is passed as root with no attach flag; the returned view is not
    // kept.
    inflater.inflate(LayoutIds.imagePair, parent);
    return bind(parent);
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.firstImage;
      // No explicit cast: the generic return type is inferred as ImageView, so a view of another
      // type at this ID fails with ClassCastException on assignment.
      ImageView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, or whatever view a caller gave to bind
      // directly.
      return new ImagePairBinding(rootView, firstView, secondView);
    }
    // Reached only when one of the two lookups breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
