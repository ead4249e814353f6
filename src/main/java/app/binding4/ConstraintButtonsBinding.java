/*
 * Keeps typed references to the views of a ConstraintLayout screen: an action button, an image
 * button, an image, three text views and a footer row. inflate creates the layout detached, adds
 * it to parent if asked, and then passes its root to bind. bind looks up seven child IDs in a set
 * order and casts the root to ConstraintLayout partway through. It then builds the holder or
 * throws with the name of the first missing ID. The root is stored twice, as getRoot() and as
 * dialogView.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class ConstraintButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ImageView media;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final LinearLayout footer;

  /**
   * Parameter names differ from field names: backButton goes into menuButton, root into
   * dialogView, and title and subtitle into titleText and subtitleText.
   */
  private ConstraintButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout root, @NonNull ImageView media, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView footerTitle,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.menuButton = backButton;
    this.dialogView = root;
    this.media = media;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.footerTitle = footerTitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; a non-null parent only lends layout params, and addView below does the
    // attaching when requested.
    View root = inflater.inflate(LayoutIds.constraintButtons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The view found under the backButton ID is what menuButton will hold.
      id = ViewIds.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast here, after two lookups, so a root that is not a ConstraintLayout passes
      // the actionButton and backButton checks and then fails with ClassCastException rather than
      // a missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.media;
      ImageView media = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // footerTitle is filled from the bottomText ID, not from an ID named after the field.
      id = ViewIds.bottomText;
      TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = ViewIds.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // rootView and root are the same object, so getRoot() and dialogView return one view.
      return new ConstraintButtonsBinding((ConstraintLayout) rootView, actionButton, backButton, root, media, title, subtitle, footerTitle, footer);
    }
    // Only reached through a break, with id holding the last ID that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
