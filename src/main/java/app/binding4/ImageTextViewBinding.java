/*
 * Inflates an image, a message text and a divider into a caller's parent and keeps references to
 * them, with the parent as getRoot(). inflate attaches to parent and binds parent, so the lookups
 * search all of parent's children. bind finds rowImage, rowMessage and rowDivider in order, and
 * throws with the name of the first one that is missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class ImageTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final View divider;

  private ImageTextViewBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView message, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must not be null: it receives the inflated views and is the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument overload attaches to parent, and the returned view is dropped.
    inflater.inflate(LayoutIds.imageTextView, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.rowImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.rowMessage;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.rowDivider;
      // Kept as a plain View, so no cast is done for the divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The holder keeps rootView as given; nothing here adds or removes views.
      return new ImageTextViewBinding(rootView, image, message, divider);
    }
    // Reached only by a break, e.g. with id at ViewIds.rowMessage when the image was found but the
    // message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
