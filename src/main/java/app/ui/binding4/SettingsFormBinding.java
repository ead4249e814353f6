/*
 * Binds an already inflated linear-layout form containing two images, a button, an extended text
 * input, a text label and four switches. There is no inflate. bind looks up nine children by id in
 * a fixed order and returns the binding only when all are present, throwing on the first missing
 * id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.EditProfileIds;
import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public final class SettingsFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView layoutEditProfileAvatarIv;

  public final ImageView cameraPlaceholderIv;

  public final Button primaryButton;

  public final ExtendedEditText layoutEditProfileDescriptionEt;

  public final SwitchCompat facebookCheckBox;

  public final SwitchCompat vkCheckBox;

  public final TextView nameTv;

  public final SwitchCompat twitterCheckBox;

  public final SwitchCompat googleCheckBox;

  /**
   * Arguments map by position, not by name. icon1 and icon2 fill the two image fields, button and
   * input follow, and switch1 and switch2 fill the first two switch fields. label fills the text
   * field, and switch3 and switch4 fill the last two switch fields.
   */
  private SettingsFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull Button button, @NonNull ExtendedEditText input,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2, @NonNull TextView label,
      @NonNull SwitchCompat switch3, @NonNull SwitchCompat switch4) {
    this.rootView = rootView;
    this.layoutEditProfileAvatarIv = icon1;
    this.cameraPlaceholderIv = icon2;
    this.primaryButton = button;
    this.layoutEditProfileDescriptionEt = input;
    this.facebookCheckBox = switch1;
    this.vkCheckBox = switch2;
    this.nameTv = label;
    this.twitterCheckBox = switch3;
    this.googleCheckBox = switch4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches constructor order, settings_icon_1 through settings_switch_4, so the
    // first missing id in that order is the one reported.
    missingId: {
      id = EditProfileIds.settings_icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = EditProfileIds.settings_icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = EditProfileIds.settings_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = EditProfileIds.settings_input;
      ExtendedEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Each switch id is searched independently from the root; nothing here requires the switches
      // to share a parent.
      id = EditProfileIds.settings_switch_1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = EditProfileIds.settings_switch_2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = EditProfileIds.settings_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = EditProfileIds.settings_switch_3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = EditProfileIds.settings_switch_4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine views are found, so a wrong root type shows
      // up as ClassCastException here rather than as a missing id.
      return new SettingsFormBinding((LinearLayout) rootView, icon1, icon2, button, input, switch1,
          switch2, label, switch3, switch4);
    }
    // id holds the id whose lookup broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
