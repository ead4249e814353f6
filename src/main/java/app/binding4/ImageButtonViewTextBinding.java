/*
 * Binds an ImageButton, a plain View and a TextView that are inflated straight into a caller's
 * ViewGroup. inflate attaches them to parent and then binds against parent, so the binding's root
 * is the caller's container. bind checks the three views in order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

/**
 * <p>View binding for the {@code imageButtonViewText} layout.
 */
public final class ImageButtonViewTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * <p>The View corresponding to the viewTextButton ID.
   */
  @NonNull
  public final ImageButton imageButton;

  /**
   * <p>The View corresponding to the middleView ID.
   */
  @NonNull
  public final View middleView;

  /**
   * <p>The View corresponding to the viewTextLabel ID.
   */
  @NonNull
  public final TextView textView;

  private ImageButtonViewTextBinding(@NonNull View rootView, @NonNull ImageButton imageButton,
      @NonNull View middleView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.middleView = middleView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, naming the argument, before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent, which is why the next line
    // binds parent instead of a returned view.
    inflater.inflate(format.LayoutIds.imageButtonViewText, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageButtonViewTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = ViewIds.viewTextButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton == null) {
            break missingId;
        }

        id = ViewIds.middleView;
        // The result is not cast, so any View type under middleView is accepted; only its absence
        // is an error.
        View middleView = ViewBindings.findChildViewById(rootView, id);
        if (middleView == null) {
            break missingId;
        }

        id = ViewIds.viewTextLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        return new ImageButtonViewTextBinding(rootView, imageButton, middleView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
