/*
 * Binds a constraint-layout row holding two icon and label pairs, giving callers typed access to
 * icon1, label1, icon2 and label2. inflate creates the view from LayoutConstants.image_text_pair
 * and delegates to bind. bind resolves the four children in declaration order and fails fast on
 * the first one that is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.EditProfileIds;
import resources.LayoutConstants;

public final class ImageTextPairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon1;

  public final TextView label1;

  public final ImageView icon2;

  public final TextView label2;

  private ImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
      @NonNull TextView label1, @NonNull ImageView icon2, @NonNull TextView label2) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.label1 = label1;
    this.icon2 = icon2;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent without adding it. The addView below does the adding, and it needs parent to be
    // non-null.
    View root = inflater.inflate(LayoutConstants.image_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextPairBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon1, label1, icon2, label2. If only label2 is missing, the first three succeed
    // and the message names pair_label_2.
    missingId: {
      id = EditProfileIds.pair_icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = EditProfileIds.pair_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = EditProfileIds.pair_icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = EditProfileIds.pair_label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      return new ImageTextPairBinding((ConstraintLayout) rootView, icon1, label1, icon2, label2);
    }
    // id still holds the id of the lookup that broke out, so getResourceName turns it into the
    // readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
