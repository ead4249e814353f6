/*
 * Binds the input form layout and wraps an included toolbar container in its own binding. Both
 * inflate overloads end in bind, which resolves seven views by id, then finds the included
 * container and binds it through ToolbarContainerBinding.bind. Any id not found ends bind with a
 * NullPointerException naming that id. The root ConstraintLayout is also exposed as the public
 * panel, so getRoot and panel refer to the same view.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.FloatingSuffixEditText;
import is.mdk.app.base_ui.widget.TextFieldBoxLayout;

import app.binding4.ToolbarContainerBinding;
import res.LayoutIds;
import res.ResourceIds;

/**
 * 输入表单布局（输入框、按钮）
 */
@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  // Holds the root view itself, set from the cast in bind rather than from an id lookup.
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Button submitButton;

  // Typed as the custom FloatingSuffixEditText, so the view with id form_input must be of that
  // class or the cast in bind fails.
  @NonNull
  public final FloatingSuffixEditText inputField;

  @NonNull
  public final TextFieldBoxLayout inputBox;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  // A nested binding, not a view. Its views are reached through this object, and its root is the
  // child found under form_content.
  @NonNull
  public final ToolbarContainerBinding contentBinding;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout panel,
      @NonNull Button submitButton, @NonNull FloatingSuffixEditText inputField,
      @NonNull TextFieldBoxLayout inputBox, @NonNull TextView hintText,
      @NonNull TextView counterText, @NonNull ToolbarContainerBinding contentBinding) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.panel = panel;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputBox = inputBox;
    this.hintText = hintText;
    this.counterText = counterText;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, the parent must be
    // non-null, or addView below throws.
    View root = inflater.inflate(LayoutIds.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.form_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.form_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Cast after the title and subtitle lookups. Those two missing views are reported before a
      // wrong root type would raise a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.form_submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.form_input;
      // The lookup result is cast to the custom widget types. A view with the right id but another
      // class throws ClassCastException instead of reaching the missing-id path.
      FloatingSuffixEditText inputField = (FloatingSuffixEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.form_input_box;
      TextFieldBoxLayout inputBox = (TextFieldBoxLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = ResourceIds.form_hint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.form_counter;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.form_content;
      // Looked up as a plain View because it is handed on to another binding. A null result goes
      // to the shared throw like the other ids.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which resolves the container's children. Its
      // failures propagate out of this method unchanged.
      ToolbarContainerBinding binding_contentBinding = ToolbarContainerBinding.bind(contentBinding);

      // root fills both the rootView and panel parameters.
      return new InputFormBinding(root, titleText, subtitleText, root, submitButton, inputField, inputBox, hintText, counterText, binding_contentBinding);
    }
    // Reached only by a break; id holds the last id set, which is the one whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
