/*
 * Wraps the item header layout, whose root view is itself an AppCompatEditText, so no child
 * lookups are done. inflate inflates without attaching and optionally adds the root to parent.
 * bind only checks for null and casts.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import main.community.app.posts_impl.R;

public final class LayoutItemHeaderBinding implements ViewBinding {
  @NonNull
  public final AppCompatEditText rootView;

  public LayoutItemHeaderBinding(@NonNull final AppCompatEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException labelled rootView instead of a failure
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    final AppCompatEditText rootView_ = (AppCompatEditText) rootView;

    return new LayoutItemHeaderBinding(rootView_);
  }
}
