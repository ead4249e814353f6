/*
 * Wraps the paragraph item layout, whose root is a MarkdownEditText. bind checks the root for
 * null, casts it, and stores the same object in both fields, so rootView and editText are always
 * one view.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.newpost.widget.markdown.MarkdownEditText;
import main.community.app.posts_impl.R;

public final class LayoutItemParagraphBinding implements ViewBinding {
  @NonNull
  public final MarkdownEditText rootView;

  /**
   * Same instance as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final MarkdownEditText editText;

  public LayoutItemParagraphBinding(@NonNull final MarkdownEditText rootView,
      @NonNull final MarkdownEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemParagraphBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemParagraphBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_item_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemParagraphBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MarkdownEditText throws ClassCastException here.
    final MarkdownEditText rootView_ = (MarkdownEditText) rootView;

    return new LayoutItemParagraphBinding(rootView_, rootView_);
  }
}
