/*
 * Wraps an already inflated ConstraintLayout holding a title TextView, an icon ImageView and a
 * value TextView, and offers only bind, with no inflate. bind looks up the children in order
 * (title, icon, then value) and creates the binding only when all three exist. Otherwise it throws
 * with the resource name of the first missing id.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

/**
 * <p>View binding for a ConstraintLayout with a title, an icon and a value.
 */
public final class ConstraintStatsBinding implements ViewBinding {
  /**
   * Set through the cast in the constructor call, so a root of another type fails in bind only
   * after all three children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * <p>The View corresponding to the titleText ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * <p>The View corresponding to the statsIcon ID.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * <p>The View corresponding to the detailText ID.
   */
  @NonNull
  public final TextView valueText;

  private ConstraintStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = ViewIds.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ViewIds.statsIcon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            break missingId;
        }

        // The valueText field is filled from the detailText id, not from an id named after the
        // field.
        id = ViewIds.detailText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            break missingId;
        }

        return new ConstraintStatsBinding((ConstraintLayout) rootView, titleText, iconView,
            valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
