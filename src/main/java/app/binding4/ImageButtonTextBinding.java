/*
 * Binds an ImageButton and a TextView that are inflated directly into a caller's ViewGroup.
 * inflate attaches them to parent and binds against parent, so getRoot returns that parent. bind
 * looks up the button, then the label, and throws naming the first id it does not find.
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
 * <p>View binding for the {@code imageButtonText} layout.
 */
public final class ImageButtonTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * <p>The View corresponding to the imageButton ID.
   */
  @NonNull
  public final ImageButton imageTextViewBtn;

  /**
   * <p>The View corresponding to the labelText ID.
   */
  @NonNull
  public final TextView textView;

  /**
   * The imageButton parameter is stored in the imageTextViewBtn field.
   */
  private ImageButtonTextBinding(@NonNull View rootView, @NonNull ImageButton imageButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageTextViewBtn = imageButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A root is given without an attach flag, so inflate attaches the new views to parent; bind
    // then runs against parent.
    inflater.inflate(format.LayoutIds.imageButtonText, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageButtonTextBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error below can name the missing view.
    missingId: {
        id = ViewIds.imageButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton == null) {
            break missingId;
        }

        id = ViewIds.labelText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        return new ImageButtonTextBinding(rootView, imageButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
