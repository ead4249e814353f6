/*
 * Binds the small rate layout. inflate adds its views into the given parent and binds that parent.
 * bind checks that points, upvote_btn and downvote_btn are present, throws a NullPointerException
 * naming the first missing one, and keeps only the root.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.community.app.base_ui.R;

public final class ViewRateSmallLayoutBinding implements ViewBinding {
  /**
   * The parent the layout was inflated into; it is the only view stored.
   */
  public final @NonNull View rootView;

  public ViewRateSmallLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ViewRateSmallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // points is checked first, then the upvote button, then the downvote button; id holds the one
    // being tried, so the message names the first view that fails.
    missingId: {
      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.upvote_btn;
      AppCompatImageButton upvoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (upvoteBtn == null) {
        break missingId;
      }

      id = R.id.downvote_btn;
      AppCompatImageButton downvoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (downvoteBtn == null) {
        break missingId;
      }

      // Built on the view passed in; no cast is needed because the field is a plain View.
      return new ViewRateSmallLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull ViewRateSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check on parent, because the views below are inflated directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because parent is non-null; bind then checks the three children under
    // parent.
    inflater.inflate(R.layout.view_rate_small_layout, parent);
    return bind(parent);
  }
}
