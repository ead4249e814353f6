/*
 * Binds the user header layout, a LinearLayout root holding a RoundImageView avatar and a name
 * TextView. inflate builds it from LayoutIds.userHeader, attaches it on request, and delegates to
 * bind. bind looks up the two children by the userHeader-specific ids and throws if either is
 * missing.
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
import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserHeaderBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;



  @NonNull

  public final RoundImageView avatarImage;



  @NonNull

  public final TextView nameText;



  private UserHeaderBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatarImage,

      @NonNull TextView nameText) {

    this.rootView = rootView;

    this.avatarImage = avatarImage;

    this.nameText = nameText;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static UserHeaderBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflated without attaching, so the parent only supplies layout params at this point.
    View root = inflater.inflate(LayoutIds.userHeader, parent, false);

    if (attachToParent) {

      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static UserHeaderBinding bind(@NonNull View rootView) {

    // Each required child is looked up in order; the first missing one breaks out to the error below.

    int id;

    missingId: {

      // Uses ViewIds.userHeaderAvatar rather than the avatar id used by other item bindings, so
      // this layout must declare that id.
      id = ViewIds.userHeaderAvatar;

      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);

      if (avatarImage == null) {

        break missingId;

      }



      id = ViewIds.userHeaderName;

      // If this lookup fails, id already holds ViewIds.userHeaderName for the error message.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);

      if (nameText == null) {

        break missingId;

      }



      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserHeaderBinding((LinearLayout) rootView, avatarImage, nameText);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
