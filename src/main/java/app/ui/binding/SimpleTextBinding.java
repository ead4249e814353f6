/*
 * Wraps a layout that is a lone TextView. inflate() creates it, and bind() returns a holder whose
 * getRoot() and textView are the same view, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private SimpleTextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SimpleTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_simple_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleTextBinding bind(View rootView) {
    // A null root throws NullPointerException with the message rootView. A root that is not a
    // TextView fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    TextView textView = (TextView) rootView;

    return new SimpleTextBinding((TextView) rootView, textView);
  }
}
