/*
 * Keeps typed references to a scrolling screen whose root is a NestedScrollView, holding two
 * frames, two buttons, two images and three text views. inflate builds the layout detached, adds
 * it to parent only on request, and hands the root to bind. bind looks up nine child IDs in a
 * fixed order and then builds the holder, or throws with the name of the first missing ID. The
 * root cast to NestedScrollView comes last, after every lookup.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class NestedScrollViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments follow the lookup order in bind, with one per child ID after the root.
   */
  private NestedScrollViewBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout firstFrame, @NonNull Button primaryButton,
      @NonNull FrameLayout secondFrame, @NonNull ImageView primaryImage,
      @NonNull TextView primaryText, @NonNull Button secondaryButton,
      @NonNull ImageView secondaryImage, @NonNull TextView secondaryText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.primaryButton = primaryButton;
    this.secondFrame = secondFrame;
    this.primaryImage = primaryImage;
    this.primaryText = primaryText;
    this.secondaryButton = secondaryButton;
    this.secondaryImage = secondaryImage;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; parent may be null and at most supplies layout params here.
    View root = inflater.inflate(LayoutIds.nestedScrollView, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind receives the inflated root, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static NestedScrollViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // One int is enough to track the failure across nine lookups: e.g. if all succeed up to
    // secondaryButton and that one is missing, id equals ViewIds.secondaryButton when the block is
    // left, and that ID's name is reported.
    missingId: {
      id = ViewIds.firstFrame;
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondFrame;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = ViewIds.primaryImage;
      ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryImage;
      ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Last lookup; footerText is reached only after the eight before it were found.
      id = ViewIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Cast after all the lookups, so a root that is not a NestedScrollView but has all nine
      // children fails here with ClassCastException.
      return new NestedScrollViewBinding((NestedScrollView) rootView, firstFrame, primaryButton,
          secondFrame, primaryImage, primaryText, secondaryButton, secondaryImage,
          secondaryText, footerText);
    }
    // Reached only by a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
