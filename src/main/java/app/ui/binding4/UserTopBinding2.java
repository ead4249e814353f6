/*
 * Binds a linear-layout user header: a header container, a nested info block, a status icon, a
 * cover image, a round avatar, two rows, name and id texts and two badges. bind resolves them by
 * id in that order, wrapping the info block view in InfoBlockBinding. It returns the binding only
 * when every lookup succeeds, and the first missing id throws. ToolbarLayoutBinding builds this
 * binding from a child view it finds.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;
import resources.EditProfileIds;

public final class UserTopBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerContainer;

  /**
   * Same object as rootView, stored under a second name.
   */
  public final LinearLayout container;

  /**
   * Nested binding produced by InfoBlockBinding.bind from the view found under
   * user_top_info_block.
   */
  public final InfoBlockBinding infoBlock;

  public final ImageView statusIcon;

  public final ImageView coverImage;

  public final RoundImageView avatar;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final TextView nameText;

  public final TextView idText;

  public final ImageView badge1;

  public final ImageView badge2;

  private UserTopBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout container, @NonNull InfoBlockBinding infoBlock,
      @NonNull ImageView statusIcon, @NonNull ImageView coverImage,
      @NonNull RoundImageView avatar, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull TextView nameText, @NonNull TextView idText, @NonNull ImageView badge1,
      @NonNull ImageView badge2) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.container = container;
    this.infoBlock = infoBlock;
    this.statusIcon = statusIcon;
    this.coverImage = coverImage;
    this.avatar = avatar;
    this.row1 = row1;
    this.row2 = row2;
    this.nameText = nameText;
    this.idText = idText;
    this.badge1 = badge1;
    this.badge2 = badge2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTopBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header container is the only child looked up before the root cast, so a missing header
      // is reported even when the root is not a LinearLayout.
      id = EditProfileIds.user_top_header;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The cast happens here rather than at construction, so a non-LinearLayout root with a
      // present header throws ClassCastException before the info block is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = EditProfileIds.user_top_info_block;
      View infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // InfoBlockBinding.bind runs before the remaining lookups, so anything it throws surfaces
      // before the checks for the status icon and later children.
      InfoBlockBinding infoBlockBinding = InfoBlockBinding.bind(infoBlock);

      id = EditProfileIds.user_top_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_row_2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_badge_1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = EditProfileIds.user_top_badge_2;
      ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and container hold the same object.
      // Eleven views plus the nested binding are passed by position.
      return new UserTopBinding2((LinearLayout) rootView, headerContainer, container, infoBlockBinding, statusIcon, coverImage, avatar, row1, row2, nameText, idText, badge1, badge2);
    }
    // Reached only by a break, with id set to the lookup that returned null; for example, id is
    // user_top_badge_2 when only the second badge is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
