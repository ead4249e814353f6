/*
 * Binds the user summary layout: a LinearLayout root, a nested FrameImageBinding built over an
 * included header view, and a count TextView. inflate builds the layout from
 * LayoutIds.userSummary, optionally attaches it, and calls bind. bind finds the header view by id
 * and binds it, reuses the root as contentLayout, then finds the count text.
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

public final class UserSummaryBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  /**
   * A nested binding rather than a view, created by FrameImageBinding.bind over the header child.
   */
  @NonNull

  public final FrameImageBinding headerBinding;



  /**
   * The same instance as rootView, because bind assigns the root here.
   */
  @NonNull

  public final LinearLayout contentLayout;



  @NonNull

  public final TextView countText;



  private UserSummaryBinding(@NonNull LinearLayout rootView,

      @NonNull FrameImageBinding headerBinding, @NonNull LinearLayout contentLayout,

      @NonNull TextView countText) {

    this.rootView = rootView;

    this.headerBinding = headerBinding;

    this.contentLayout = contentLayout;

    this.countText = countText;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static UserSummaryBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // The parent supplies layout params only; attaching happens below when requested.
    View root = inflater.inflate(LayoutIds.userSummary, parent, false);

    if (attachToParent) {

      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static UserSummaryBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    missingId: {

      id = ViewIds.summaryHeader;

      View headerBinding = ViewBindings.findChildViewById(rootView, id);

      if (headerBinding == null) {

        break missingId;

      }

      // Runs only once the header view exists; any failure inside the nested bind comes from
      // FrameImageBinding, not from the missing-id path here.
      FrameImageBinding binding_headerBinding = FrameImageBinding.bind(headerBinding);



      // Not looked up, so this step leaves id unchanged and cannot take the break.
      LinearLayout contentLayout = (LinearLayout) rootView;



      id = ViewIds.summaryCountText;

      TextView countText = ViewBindings.findChildViewById(rootView, id);

      if (countText == null) {

        break missingId;

      }



      return new UserSummaryBinding((LinearLayout) rootView, binding_headerBinding, contentLayout,

          countText);

    }

    // id names either the header or the count text, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
