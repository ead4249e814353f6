/*
 * Binds a layout made of a Button and a RoundRectCornerImageView whose views go straight into a
 * caller's parent instead of under a root of their own. inflate adds the views to parent and binds
 * against parent, so getRoot returns that parent. bind looks up the button, then the image, and
 * throws naming the first id that finds nothing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

import is.mdk.app.base_ui.widget.RoundRectCornerImageView;

/**
 * <p>View binding for the {@code buttonRoundImage} layout.
 */
public final class ButtonRoundImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * <p>The View corresponding to the imageActionButton ID.
   */
  @NonNull
  public final Button button;

  /**
   * <p>The View corresponding to the roundImage ID.
   */
  @NonNull
  public final RoundRectCornerImageView roundImageView;

  private ButtonRoundImageBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull RoundRectCornerImageView roundImageView) {
    this.rootView = rootView;
    this.button = button;
    this.roundImageView = roundImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRoundImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null; this check fails before any inflation, with an
    // exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why the lookup that follows searches parent itself.
    inflater.inflate(format.LayoutIds.buttonRoundImage, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonRoundImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = ViewIds.imageActionButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }

        id = ViewIds.roundImage;
        RoundRectCornerImageView roundImageView =
            (RoundRectCornerImageView) ViewBindings.findChildViewById(rootView, id);
        if (roundImageView == null) {
            break missingId;
        }

        return new ButtonRoundImageBinding(rootView, button, roundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
