/*
 * Binds the text field boxes layout, whose root is a RelativeLayout. inflate inflates it
 * unattached, optionally adds it to parent, and binds the root. bind checks fifteen child IDs in a
 * fixed order and throws a NullPointerException naming the first one missing. The binding keeps
 * only the root. ClipToBoundsView comes from the textfieldboxes library.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ViewTextFieldBoxesLayoutBinding implements ViewBinding {
  /**
   * The only stored view; none of the fifteen children bind checks are kept as fields.
   */
  public final @NonNull RelativeLayout rootView;

  public ViewTextFieldBoxesLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFieldBoxesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextFieldBoxesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.view_text_field_boxes_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextFieldBoxesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null breaks out, id still names the view that failed
    // and the exception reports its resource name.
    missingId: {
      // First of fifteen checks; a layout missing extended_bt fails here, whatever else is
      // missing.
      id = R.id.extended_bt;
      FrameLayout extendedBt = ViewBindings.findChildViewById(rootView, id);
      if (extendedBt == null) {
        break missingId;
      }

      id = R.id.labelView;
      // Also needs RelativeLayout for labelView: findChildViewById is generic, so a view of
      // another type fails the assignment with ClassCastException and not with the missing-view
      // message.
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

      // Expected here as a FrameLayout, unlike ViewTextFieldBoxesLayoutRtlBinding, where the same
      // ID must be a LinearLayout.
      id = R.id.labelWrapper;
      FrameLayout labelWrapper = ViewBindings.findChildViewById(rootView, id);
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
      // The expected type is the library's ClipToBoundsView, so the layout must use that class
      // under support_panel.
      ClipToBoundsView supportPanel = ViewBindings.findChildViewById(rootView, id);
      if (supportPanel == null) {
        break missingId;
      }

      id = R.id.bottom_holder;
      RelativeLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      // Last check; by this point the fourteen earlier IDs have all resolved.
      id = R.id.main_holder;
      RelativeLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a non-RelativeLayout root raises
      // ClassCastException only when all IDs are present.
      return new ViewTextFieldBoxesLayoutBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
