/*
 * Binds the fragment_link layout, keeping its ConstraintLayout root, a MaterialButton and two
 * ExtendedEditText fields for a URL and a title. bind requires seven child ids to be present, but
 * only three of them are stored; the other four are checked and then discarded. inflate creates
 * the tree detached, optionally attaches it and then delegates to bind.
 */
package main.community.app.posts_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import main.community.app.base_ui.widget.TextFieldBoxLayout;
import main.community.app.posts_impl.R;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

import viewbindings.ViewBindings;

public final class FragmentLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ExtendedEditText urlEditText;

  @NonNull
  public final ExtendedEditText titleEditText;

  public FragmentLinkBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ExtendedEditText urlEditText, @NonNull ExtendedEditText titleEditText) {
    this.rootView = rootView;
    this.button = button;
    this.urlEditText = urlEditText;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root for bind's cast; the attach step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in a fixed order and stop at the first null; the break skips the constructor
    // call and carries the failing id to the error path below.
    missingId: {
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }
      View linkLayout_guild = ViewBindings.findChildViewById(rootView, R.id.linkLayout_guild);
      if (linkLayout_guild == null) {
        id = R.id.linkLayout_guild;
        break missingId;
      }
      AppCompatTextView linkLayout_textView = ViewBindings.findChildViewById(rootView, R.id.linkLayout_textView);
      if (linkLayout_textView == null) {
        id = R.id.linkLayout_textView;
        break missingId;
      }
      // Both TextFieldBoxLayout views must exist for bind to succeed, even though the binding
      // exposes only the edit texts.
      TextFieldBoxLayout titleFieldBox = ViewBindings.findChildViewById(rootView, R.id.titleFieldBox);
      if (titleFieldBox == null) {
        id = R.id.titleFieldBox;
        break missingId;
      }
      // urlEditText is looked up before urlFieldBox, so if both are missing the message names
      // urlEditText.
      ExtendedEditText urlEditText = ViewBindings.findChildViewById(rootView, R.id.urlEditText);
      if (urlEditText == null) {
        id = R.id.urlEditText;
        break missingId;
      }
      TextFieldBoxLayout urlFieldBox = ViewBindings.findChildViewById(rootView, R.id.urlFieldBox);
      if (urlFieldBox == null) {
        id = R.id.urlFieldBox;
        break missingId;
      }
      ExtendedEditText titleEditText = ViewBindings.findChildViewById(rootView, R.id.titleEditText);
      if (titleEditText == null) {
        id = R.id.titleEditText;
        break missingId;
      }
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view exception.
      return new FragmentLinkBinding((ConstraintLayout) rootView, button, urlEditText, titleEditText
          );
    }
    // Converts the integer id into its resource name, so the exception message shows which of the
    // seven required views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
