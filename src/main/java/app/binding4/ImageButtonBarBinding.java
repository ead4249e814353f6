/*
 * Binds a layout of five ImageButtons and one ImageView that are placed straight into a caller's
 * ViewGroup. inflate attaches the views to parent and binds against parent, so getRoot returns the
 * caller's own container. bind runs six lookups in a fixed order and fails at the first missing
 * view with a NullPointerException naming its resource, so each call reports at most one missing
 * id even when several are absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.ViewIds;

/**
 * <p>View binding for the {@code imageButtonBar} layout.
 */
public final class ImageButtonBarBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view passed directly to bind; its type is not
   * narrowed.
   */
  @NonNull
  private final View rootView;

  /**
   * <p>The View corresponding to the firstImageButton ID.
   */
  @NonNull
  public final ImageButton firstButton;

  /**
   * <p>The View corresponding to the secondImageButton ID.
   */
  @NonNull
  public final ImageButton secondButton;

  /**
   * <p>The View corresponding to the thirdImageButton ID.
   */
  @NonNull
  public final ImageButton thirdButton;

  /**
   * <p>The View corresponding to the barImage ID.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * <p>The View corresponding to the fourthImageButton ID.
   */
  @NonNull
  public final ImageButton fourthButton;

  /**
   * <p>The View corresponding to the fifthImageButton ID.
   */
  @NonNull
  public final ImageButton fifthButton;

  private ImageButtonBarBinding(@NonNull View rootView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton,
      @NonNull ImageView imageView, @NonNull ImageButton fourthButton,
      @NonNull ImageButton fifthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.imageView = imageView;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the argument name before inflation starts, because the
    // annotation alone does not enforce the rule.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches by default, so the new children
    // become part of parent.
    inflater.inflate(format.LayoutIds.imageButtonBar, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a break leaves id on the view that failed; for
    // example, if secondImageButton and barImage are both absent, the message names only
    // secondImageButton.
    missingId: {
        id = ViewIds.firstImageButton;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            break missingId;
        }

        id = ViewIds.secondImageButton;
        ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            break missingId;
        }

        id = ViewIds.thirdImageButton;
        ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) {
            break missingId;
        }

        // The image lookup comes between the third and fourth button lookups, so a missing image
        // is reported ahead of a missing fourth or fifth button.
        id = ViewIds.barImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            break missingId;
        }

        id = ViewIds.fourthImageButton;
        ImageButton fourthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (fourthButton == null) {
            break missingId;
        }

        id = ViewIds.fifthImageButton;
        ImageButton fifthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (fifthButton == null) {
            break missingId;
        }

        return new ImageButtonBarBinding(rootView, firstButton, secondButton, thirdButton,
            imageView, fourthButton, fifthButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
