/*
 * Binds a ConstraintLayout-rooted header with a RoundImageView avatar, name and subtitle
 * TextViews, and an ImageButton. inflate creates the view without attaching it, adds it to parent
 * only when attachToParent is true, and hands it to bind. bind looks up the four children in order
 * (avatar, name, subtitle, action) and on the first miss throws a NullPointerException naming that
 * id. The root is cast to ConstraintLayout only once all four are found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.ViewIds;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

/**
 * <p>View binding for the {@code userTopAction} layout.
 */
public final class UserTopActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * <p>The View corresponding to the avatarImage ID.
   */
  @NonNull
  public final RoundImageView avatarView;

  /**
   * <p>The View corresponding to the nameText ID.
   */
  @NonNull
  public final TextView nameText;

  /**
   * <p>The View corresponding to the subtitleText ID.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * <p>The View corresponding to the actionButton ID.
   */
  @NonNull
  public final ImageButton actionButton;

  private UserTopActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarView, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ImageButton actionButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTopActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps parent from receiving the view here, so parent only lends layout parameters; the
    // addView call below does the attaching.
    View view = inflater.inflate(format.LayoutIds.userTopAction, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UserTopActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it on the missing view; for example, if only
    // actionButton is absent, the three earlier lookups pass and the message names actionButton.
    missingId: {
        id = ViewIds.avatarImage;
        RoundImageView avatarView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView == null) {
            break missingId;
        }

        id = ViewIds.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
        }

        id = ViewIds.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ViewIds.actionButton;
        ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missingId;
        }

        // The root cast runs last, so a root of the wrong type throws ClassCastException only
        // after every child has been found.
        return new UserTopActionBinding((ConstraintLayout) rootView, avatarView, nameText,
            subtitleText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
