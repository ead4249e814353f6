/*
 * Inflates a section header whose whole layout is one TextView and keeps that view as the
 * binding's root.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;

/**
 * Binds a list's section header: the layout is the title text itself.
 */
public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SearchHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still takes layout params from the parent; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a TextView; any other root throws ClassCastException
    // here.
    return new SearchHeaderBinding((TextView) root);
  }
}
