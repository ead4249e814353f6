/*
 * Binds the main content layout from an already inflated root. bind looks up ten views by id in a
 * fixed order, which differs from the field order, and stops at the first missing one with a
 * NullPointerException naming its id. leftPanel is never looked up; it receives the root
 * ConstraintLayout, so leftPanel and getRoot return the same object, while rightPanel and
 * bottomPanel are separate children found by id.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ResourceIds;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  // Filled from the root in bind, unlike rightPanel and bottomPanel, which come from id lookups.
  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView bottomValue;

  private MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull ImageView leftIcon, @NonNull TextView leftLabel, @NonNull ImageView rightIcon,
      @NonNull TextView rightLabel, @NonNull ConstraintLayout bottomPanel,
      @NonNull TextView bottomLabel, @NonNull ImageView bottomIcon, @NonNull TextView bottomValue) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.rightIcon = rightIcon;
    this.rightLabel = rightLabel;
    this.bottomPanel = bottomPanel;
    this.bottomLabel = bottomLabel;
    this.bottomIcon = bottomIcon;
    this.bottomValue = bottomValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    // The label marks where a failed lookup jumps; id still holds the id that failed. For example,
    // if main_bottom_icon is missing, seven earlier lookups succeeded and the message names
    // main_bottom_icon.
    missingId: {
      id = ResourceIds.main_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after the title lookup, so a missing main_title is reported before a
      // wrong root type would throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.main_right_panel;
      // Panels are cast to ConstraintLayout like the root. A view of another layout class under
      // this id throws ClassCastException, not the missing-id exception.
      ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.main_left_icon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.main_left_label;
      TextView leftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = ResourceIds.main_right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.main_right_label;
      TextView rightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The bottom panel is found by its own id, so it is a separate view from the root, unlike
      // leftPanel.
      id = ResourceIds.main_bottom_panel;
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.main_bottom_label;
      TextView bottomLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = ResourceIds.main_bottom_icon;
      ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ResourceIds.main_bottom_value;
      TextView bottomValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomValue == null) {
        break missingId;
      }

      // The second argument slot after titleText is leftPanel, and it receives root.
      return new MainContentBinding(root, titleText, root, rightPanel, leftIcon, leftLabel, rightIcon, rightLabel, bottomPanel, bottomLabel, bottomIcon, bottomValue);
    }
    // Reached only through a break. getResourceName converts the numeric id into its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
