/*
 * Wraps the dialog_selector layout in an object whose fields hold its root LinearLayout and its
 * RecyclerView. A caller either inflates the layout through inflate, which passes the new root to
 * bind, or calls bind on a view tree it already has. Either way, bind checks that the required
 * child ids exist before it builds the object.
 */
package main.community.app.posts_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.posts_impl.R;

import viewbindings.ViewBindings;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root rather than the parent,
    // which bind needs for its cast; any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_selector, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This view must exist for bind to succeed, but it is not kept in a field.
      View tagsView_scrollView = ViewBindings.findChildViewById(rootView, R.id.tagsView_scrollView);
      if (tagsView_scrollView == null) {
        id = R.id.tagsView_scrollView;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogSelectorBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing recyclerView
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
