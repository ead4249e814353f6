/*
 * Wraps a layout made of a single TextView root; bind casts that root and keeps it both as
 * rootView and as the public textView. inflate builds the view without attaching it, adds it to
 * parent only if attachToParent is true, then binds it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * <p>View binding for the {@code textLabel} layout, whose root is a single TextView.
 */
public final class TextLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TextLabelBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; no child lookup happens because the root
    // is the only view.
    TextView textView = (TextView) rootView;

    return new TextLabelBinding((TextView) rootView, textView);
  }

  @NonNull
  public static TextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(format.LayoutIds.textLabel, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
