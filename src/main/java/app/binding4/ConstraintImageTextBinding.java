/*
 * Wraps an already inflated ConstraintLayout that contains a title TextView, an ImageView and a
 * subtitle TextView. The class has no inflate method, so callers inflate the view themselves and
 * pass it to bind. bind casts the root, looks up the three children in order, and throws with the
 * resource name of the first one it cannot find.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.ViewIds;

/**
 * <p>View binding for a ConstraintLayout with a title, an image and a subtitle.
 */
public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * <p>The View corresponding to the imageTextTitle ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * <p>The View corresponding to the imageTextImage ID.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * <p>The View corresponding to the imageTextSubtitle ID.
   */
  @NonNull
  public final TextView subtitleText;

  private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView titleText, @NonNull ImageView imageView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintImageTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found;
    // for example, if imageTextImage is absent, the message carries that id's resource name.
    missingId: {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // instead of the missing-view exception below.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        id = ViewIds.imageTextTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ViewIds.imageTextImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = ViewIds.imageTextSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        return new ConstraintImageTextBinding((ConstraintLayout) rootView, layout, titleText,
            imageView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
