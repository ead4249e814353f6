/*
 * Binds a LinearLayout that holds three text views. Both inflate overloads inflate the layout
 * detached and end in bind. bind resolves the first, second and third text views in that order and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.EditProfileIds;
import res.LayoutConstants;

public final class TextTripleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * text0, text1 and text2 correspond to the first, second and third text ids. These are different
   * ids from the header's first and second text.
   */
  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private TextTripleBinding(@NonNull LinearLayout rootView, @NonNull TextView text0,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with a null parent, so it gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to the parent by hand, so the method
    // returns the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutConstants.textTriple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTripleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, say, only the third text view is absent, the first two lookups succeed and the exception
    // names the third text id.
    missingId: {
      id = EditProfileIds.firstText;
      TextView text0 = ViewBindings.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = EditProfileIds.secondText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = EditProfileIds.thirdText;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws a
      // ClassCastException.
      return new TextTripleBinding((LinearLayout) rootView, text0, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
