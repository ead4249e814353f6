/*
 * Binds a ConstraintLayout-rooted header with a RoundImageView avatar, name and subtitle
 * TextViews, and an ImageButton, the same as UserTopActionBinding except that the button comes
 * from the profileActionButton id. inflate builds the view without attaching it, adds it to parent
 * when attachToParent is true, and passes it to bind. bind checks the four children in order and
 * throws with the resource name of the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

/**
 * <p>View binding for the {@code userTopProfile} layout.
 */
public final class UserTopProfileBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind; getRoot returns it typed as ConstraintLayout.
   */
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
   * <p>The View corresponding to the profileActionButton ID.
   */
  @NonNull
  public final ImageButton actionButton;

  private UserTopProfileBinding(@NonNull ConstraintLayout rootView,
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
  public static UserTopProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so parent only supplies layout parameters; attaching is
    // left to the addView call below.
    View view = inflater.inflate(format.LayoutIds.userTopProfile, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UserTopProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break reports the first absent view, for
    // example profileActionButton when the avatar, name and subtitle are all present.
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

        // This id differs from the actionButton id used by UserTopActionBinding, so a view holding
        // only actionButton fails this lookup.
        id = ViewIds.profileActionButton;
        ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missingId;
        }

        return new UserTopProfileBinding((ConstraintLayout) rootView, avatarView, nameText,
            subtitleText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
