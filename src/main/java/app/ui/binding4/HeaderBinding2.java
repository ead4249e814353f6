/*
 * Binds a header layout with two text views, a guideline, a caption and a close button, all under
 * a ConstraintLayout root. The only inflate overload needs a parent argument, which may be null.
 * It inflates the layout detached, adds the root to the parent when asked, and then calls bind.
 * bind requires all five children and throws a NullPointerException naming the first id it fails
 * to resolve.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.EditProfileIds;
import res.LayoutConstants;

public final class HeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The guideline is a ConstraintLayout positioning helper, not a visible widget. bind still
   * requires it like every other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  private HeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView caption, @NonNull ImageButton closeButton,
      @NonNull Guideline guideline, @NonNull TextView text0, @NonNull TextView text1) {
    this.rootView = rootView;
    this.caption = caption;
    this.closeButton = closeButton;
    this.guideline = guideline;
    this.text0 = text0;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the method returns the header root
    // itself and not the parent. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutConstants.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is first text, second text, guideline, caption, close button. This order
    // decides which id is reported when several views are missing, and it is not the order of the
    // constructor's parameters.
    missingId: {
      id = EditProfileIds.headerFirstText;
      TextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = EditProfileIds.headerSecondText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = EditProfileIds.headerGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = EditProfileIds.headerCaption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = EditProfileIds.headerCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The constructor takes caption, close button, guideline and then the two texts, an order
      // that differs from the lookups. The arguments are matched by variable, and the cast
      // requires a ConstraintLayout root.
      return new HeaderBinding2((ConstraintLayout) rootView, caption, closeButton, guideline, text0,
          text1);
    }
    // The message uses the full resource name of the id held when the block was left, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
