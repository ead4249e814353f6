/*
 * Wraps a layout whose root is itself a MarkdownTextView, so bind does no child lookup and only
 * casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.post2.LayoutIds;
import is.mdk.app.base_ui.util.markdown.MarkdownTextView;

public final class MarkdownBinding implements ViewBinding {
  @NonNull
  private final MarkdownTextView root;

  @NonNull
  public final MarkdownTextView text;

  private MarkdownBinding(@NonNull MarkdownTextView root, @NonNull MarkdownTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public MarkdownTextView getRoot() {
    return root;
  }

  @NonNull
  public static MarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkdownBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the id lookups other bindings use, and gives a
    // NullPointerException with message rootView for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MarkdownTextView view = (MarkdownTextView) rootView;
    // The same view is stored as both root and text, so getRoot() and text refer to one object.
    return new MarkdownBinding(view, view);
  }
}
