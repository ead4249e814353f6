/*
 * Binds a TextView and two ImageButtons that are inflated directly into a caller's ViewGroup.
 * inflate attaches them to parent and binds against parent, so getRoot returns that container.
 * bind checks the label, then the first and second icon buttons, throwing with the resource name
 * of the first one absent.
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
 * <p>View binding for the {@code textTwoImageButton} layout.
 */
public final class TextTwoImageButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * <p>The View corresponding to the labelText ID.
   */
  @NonNull
  public final TextView textView;

  /**
   * <p>The View corresponding to the firstIconButton ID.
   */
  @NonNull
  public final ImageButton leftImageTextViewBtn;

  /**
   * <p>The View corresponding to the secondIconButton ID.
   */
  @NonNull
  public final ImageButton rightImageTextViewBtn;

  /**
   * firstButton is stored as leftImageTextViewBtn and secondButton as rightImageTextViewBtn; bind
   * passes the firstIconButton and secondIconButton lookups in that order.
   */
  private TextTwoImageButtonBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton) {
    this.rootView = rootView;
    this.textView = textView;
    this.leftImageTextViewBtn = firstButton;
    this.rightImageTextViewBtn = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTwoImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops a null parent, naming the argument, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes inflate attach the views to parent, so bind
    // searches parent.
    inflater.inflate(format.LayoutIds.textTwoImageButton, parent);
    return bind(parent);
  }

  @NonNull
  public static TextTwoImageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // Uses the same labelText id that ImageButtonTextBinding looks up for its label.
        id = ViewIds.labelText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            break missingId;
        }

        id = ViewIds.firstIconButton;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            break missingId;
        }

        id = ViewIds.secondIconButton;
        ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            break missingId;
        }

        return new TextTwoImageButtonBinding(rootView, textView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
