/*
 * Binds an already created view tree containing a SpaceButton. It has no inflate method, so the
 * caller must supply the root to bind. The root LinearLayout doubles as containerLayout, and two
 * descendants are resolved by id.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.post2.ViewIds;
import is.mdk.app.base_ui.widget.SpaceButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpaceButtonBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  /**
   * The same instance as rootView, because bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull

  public final LinearLayout containerLayout;



  @NonNull

  public final LinearLayout bodyLayout;



  @NonNull

  public final SpaceButton spaceButton;



  private SpaceButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,

      @NonNull LinearLayout bodyLayout, @NonNull SpaceButton spaceButton) {

    this.rootView = rootView;

    this.containerLayout = containerLayout;

    this.bodyLayout = bodyLayout;

    this.spaceButton = spaceButton;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static SpaceButtonBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    missingId: {

      // Not looked up, so id stays unassigned until the next step; only the lookups below can take
      // the break.
      LinearLayout containerLayout = (LinearLayout) rootView;



      id = ViewIds.bodyLayout;

      // Searched only below the root, so the root cannot stand in for this layout.
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);

      if (bodyLayout == null) {

        break missingId;

      }



      id = ViewIds.spaceButton;

      SpaceButton spaceButton = ViewBindings.findChildViewById(rootView, id);

      if (spaceButton == null) {

        break missingId;

      }



      return new SpaceButtonBinding((LinearLayout) rootView, containerLayout, bodyLayout,

          spaceButton);

    }

    // id is assigned before each break, so the message names bodyLayout or spaceButton, whichever
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
