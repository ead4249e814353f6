/*
 * Binds the link-creation item layout: a LinearLayout root with one LinkCreationView child.
 * inflate inflates without attaching, adds the root to parent when asked, and passes it to bind.
 * bind requires the linkCreationView id to be found and otherwise throws with its resource name.
 */
package main.community.app.posts_impl.databinding;

import M3.ViewBinding;
import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts.newpost.widget.link.LinkCreationView;
import main.community.app.posts_impl.R;

public final class LayoutItemLinkCreationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinkCreationView linkCreationView;

  public LayoutItemLinkCreationBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinkCreationView linkCreationView) {
    this.rootView = rootView;
    this.linkCreationView = linkCreationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLinkCreationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLinkCreationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent, while the adding is left to the next step.
    final View root = inflater.inflate(R.layout.layout_item_link_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLinkCreationBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always names linkCreationView.
    int id;
    missingId: {
      id = R.id.linkCreationView;
      LinkCreationView linkCreationView = ViewBindings.findChildViewById(rootView, id);
      if (linkCreationView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutItemLinkCreationBinding((LinearLayout) rootView, linkCreationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
