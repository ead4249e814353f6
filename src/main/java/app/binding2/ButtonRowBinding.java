/*
 * Binds a row whose root ConstraintLayout holds an action button and a label; there is no inflate
 * here, so callers supply an already inflated view to bind. bind finds both children by id and
 * builds the binding around them. The root view is stored twice, as the private root and as the
 * public rowPanel, so those two fields always refer to the same object.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ResourceIds;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  // Not looked up by id; bind fills it with the root view itself.
  @NonNull
  public final ConstraintLayout rowPanel;

  @NonNull
  public final TextView labelText;

  private ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout rowPanel, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.rowPanel = rowPanel;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast sits after the button lookup, so a missing action_button is reported as a
      // NullPointerException before a wrong root type could raise a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.row_label;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // root is passed for both the rootView and rowPanel parameters.
      return new ButtonRowBinding(root, actionButton, root, labelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
