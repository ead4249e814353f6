/*
 * Binds a layout whose ConstraintLayout root holds one button. inflate creates the view tree and
 * passes its root to bind, which finds the button by id and throws a NullPointerException naming
 * that id if it is absent. With a single lookup, bind throws directly rather than through a
 * labeled block.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ResourceIds;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  private SingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    int id;
    // action_button is the same id ButtonRowBinding uses for its button.
    id = ResourceIds.action_button;
    Button button = (Button) ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Runs only after the button was found. The root must be a ConstraintLayout, or the cast
    // throws ClassCastException.
    return new SingleButtonBinding((ConstraintLayout) rootView, button);
  }
}
