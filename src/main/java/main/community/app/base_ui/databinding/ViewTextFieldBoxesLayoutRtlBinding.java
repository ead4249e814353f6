/*
 * Binds the right-to-left text field boxes layout, whose root is a RelativeLayout. inflate
 * inflates it unattached, optionally adds it to parent, and binds the root. bind checks fifteen
 * child IDs in a fixed order and throws a NullPointerException naming the first one missing. The
 * binding keeps only the root. The IDs match ViewTextFieldBoxesLayoutBinding, but labelWrapper
 * must be a LinearLayout here.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.community.app.base_ui.R;

import studio.carbonylgroup.textfieldboxes.ClipToBoundsView;

public final class ViewTextFieldBoxesLayoutRtlBinding implements ViewBinding {
  /**
   * The only stored view; the children bind checks are not kept as fields.
   */
  public final @NonNull RelativeLayout rootView;

  public ViewTextFieldBoxesLayoutRtlBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ViewTextFieldBoxesLayoutRtlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the root with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewTextFieldBoxesLayoutRtlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached from view_text_field_boxes_layout_rtl, so root is the layout's own
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_text_field_boxes_layout_rtl, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewTextFieldBoxesLayoutRtlBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each ID before its lookup, so the exception below names the first missing view;
    // for example, with extended_bt and labelView present but stateImageView absent, it reports
    // stateImageView.
    missingId: {
      id = R.id.extended_bt;
      FrameLayout extendedBt = ViewBindings.findChildViewById(rootView, id);
      if (extendedBt == null) {
        break missingId;
      }

      id = R.id.labelView;
      RelativeLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      AppCompatImageButton stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.labelWrapper;
      // Must be a LinearLayout in this layout; a FrameLayout under labelWrapper here would fail
      // with ClassCastException, not the missing-view message.
      LinearLayout labelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labelWrapper == null) {
        break missingId;
      }

      id = R.id.support_icon;
      AppCompatImageButton supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.support_message;
      AppCompatTextView supportMessage = ViewBindings.findChildViewById(rootView, id);
      if (supportMessage == null) {
        break missingId;
      }

      id = R.id.end_icon_button;
      AppCompatImageButton endIconButton = ViewBindings.findChildViewById(rootView, id);
      if (endIconButton == null) {
        break missingId;
      }

      id = R.id.supportWrapper;
      RelativeLayout supportWrapper = ViewBindings.findChildViewById(rootView, id);
      if (supportWrapper == null) {
        break missingId;
      }

      id = R.id.supporting_information_text;
      AppCompatTextView supportingInformationText = ViewBindings.findChildViewById(rootView, id);
      if (supportingInformationText == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.support_panel;
      // Must be the library's ClipToBoundsView type, as in the left-to-right binding.
      ClipToBoundsView supportPanel = ViewBindings.findChildViewById(rootView, id);
      if (supportPanel == null) {
        break missingId;
      }

      id = R.id.bottom_holder;
      RelativeLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      // main_holder is checked last, so it is reported only when every earlier ID resolves.
      id = R.id.main_holder;
      RelativeLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      // The root cast happens after all fifteen checks, so a missing child is reported before a
      // wrong root type.
      return new ViewTextFieldBoxesLayoutRtlBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
