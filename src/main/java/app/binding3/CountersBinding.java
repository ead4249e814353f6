/*
 * Binds the three count text views of the counters layout, whose root is a LinearLayout. inflate
 * creates the layout from LayoutIds.counters, attaches it only on request, and delegates to bind.
 * bind resolves the children by id in a fixed order.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountersBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull

  public final TextView firstCountText;



  @NonNull

  public final TextView secondCountText;



  @NonNull

  public final TextView thirdCountText;



  private CountersBinding(@NonNull LinearLayout rootView, @NonNull TextView firstCountText,

      @NonNull TextView secondCountText, @NonNull TextView thirdCountText) {

    this.rootView = rootView;

    this.firstCountText = firstCountText;

    this.secondCountText = secondCountText;

    this.thirdCountText = thirdCountText;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static CountersBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // The parent supplies layout params, but the root is not attached at this point.
    View root = inflater.inflate(LayoutIds.counters, parent, false);

    if (attachToParent) {

      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static CountersBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    missingId: {

      // If the first view is missing, id already names it when the break is taken, so the message
      // reports the right resource.
      id = ViewIds.firstCountText;

      TextView firstCountText = ViewBindings.findChildViewById(rootView, id);

      if (firstCountText == null) {

        break missingId;

      }



      id = ViewIds.secondCountText;

      TextView secondCountText = ViewBindings.findChildViewById(rootView, id);

      if (secondCountText == null) {

        break missingId;

      }



      id = ViewIds.thirdCountText;

      TextView thirdCountText = ViewBindings.findChildViewById(rootView, id);

      if (thirdCountText == null) {

        break missingId;

      }



      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new CountersBinding((LinearLayout) rootView, firstCountText, secondCountText,

          thirdCountText);

    }

    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
