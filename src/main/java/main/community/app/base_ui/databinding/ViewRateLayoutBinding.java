/*
 * Binds the rate layout, whose root is a LinearLayout. inflate inflates it unattached, optionally
 * adds it to parent, and binds the root. bind checks that the upvote and downvote buttons and
 * their texts are present and throws a NullPointerException naming the first missing one. The
 * binding keeps only the root.
 */
package main.community.app.base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import main.community.app.base_ui.R;

public final class ViewRateLayoutBinding implements ViewBinding {
  /**
   * The only stored view; the vote views that bind checks are not kept as fields.
   */
  public final @NonNull LinearLayout rootView;

  public ViewRateLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull ViewRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewRateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout's own LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.view_rate_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewRateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is upvote_btn, upvote_text, downvote_btn, then downvote_text; if upvote_text is
    // absent, id is R.id.upvote_text when the block exits and the message names it.
    missingId: {
      id = R.id.upvote_btn;
      AppCompatImageButton upvoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (upvoteBtn == null) {
        break missingId;
      }

      id = R.id.upvote_text;
      TextView upvoteText = ViewBindings.findChildViewById(rootView, id);
      if (upvoteText == null) {
        break missingId;
      }

      id = R.id.downvote_btn;
      AppCompatImageButton downvoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (downvoteBtn == null) {
        break missingId;
      }

      id = R.id.downvote_text;
      TextView downvoteText = ViewBindings.findChildViewById(rootView, id);
      if (downvoteText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, so a missing child is reported before a
      // root of the wrong type causes a ClassCastException.
      return new ViewRateLayoutBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
