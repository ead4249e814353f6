/*
 * Wraps a layout whose root is itself a TextView, so bind only casts the root and stores it twice:
 * as the private root and as the public textView. inflate creates the view without attaching it,
 * adds it to parent when attachToParent is true, and hands it to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View binding for the {@code textItem} layout, whose root is a single TextView.
 */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TextItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null to TextView succeeds in Java and would let a null
    // through without an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new TextItemBinding((TextView) rootView, textView);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(format.LayoutIds.textItem, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
