/*
 * Binds a linear-layout settings panel with a title, a placeholder and a radio group of three
 * options. Both inflate overloads end in bind, which finds the group, title, placeholder and the
 * three buttons by id, in that order. It returns the binding only when all six are present;
 * otherwise it throws on the first missing one.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import resources.EditProfileIds;
import resources.LayoutConstants;

public final class RadioSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up on its own. The three buttons are found from the root, not through this group, so
   * they need only be descendants of the root.
   */
  public final RadioGroup radioGroup;

  public final TextView titleView;

  public final PlaceHolderView placeHolder;

  public final RadioButton radio1;

  public final RadioButton radio2;

  public final RadioButton radio3;

  private RadioSettingsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleView, @NonNull PlaceHolderView placeHolder,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.titleView = titleView;
    this.placeHolder = placeHolder;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params for the root, and nothing is
    // attached, so callers add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params without attaching. attachToParent true then adds
    // the root and requires that parent.
    View root = inflater.inflate(LayoutConstants.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = EditProfileIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = EditProfileIds.radio_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = EditProfileIds.radio_placeholder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Buttons are checked one through three. If radio_option_2 is absent, the first button is
      // found and the break leaves id at radio_option_2 for the message.
      id = EditProfileIds.radio_option_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = EditProfileIds.radio_option_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = EditProfileIds.radio_option_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      // The LinearLayout cast happens after every lookup, so missing children are reported before
      // a wrong root type.
      return new RadioSettingsBinding((LinearLayout) rootView, radioGroup, titleView, placeHolder,
          radio1, radio2, radio3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
