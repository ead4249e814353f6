/*
 * Binds a LinearLayout card holding an avatar, a fame view, a name and a category badge. bind
 * casts the root first, then resolves the four children in that order and throws naming the first
 * one missing. HeaderBinding calls this bind on its nested user card, so a failure here propagates
 * through HeaderBinding.bind. The root is kept twice, as root and as content.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.FameView;
import is.mdk.app.base_ui.widget.category.CategoryBadgeView;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;

final public class UserCardBinding implements ViewBinding {
	@NonNull
	final private LinearLayout root;
	@NonNull
	final public LinearLayout content;
	@NonNull
	final public RoundImageView avatar;
	@NonNull
	final public FameView fame;
	@NonNull
	final public TextView name;
	@NonNull
	final public CategoryBadgeView badge;

	private UserCardBinding(@NonNull final LinearLayout root,
	                        @NonNull final LinearLayout content,
	                        @NonNull final RoundImageView avatar,
	                        @NonNull final FameView fame,
	                        @NonNull final TextView name,
	                        @NonNull final CategoryBadgeView badge) {
		this.root = root;
		this.content = content;
		this.avatar = avatar;
		this.fame = fame;
		this.name = name;
		this.badge = badge;
	}

	@NonNull
	final public static UserCardBinding bind(@NonNull View view) {
		var rootView = (LinearLayout) view;
		int id;
		// Each lookup sets id first, so the break leaves the failing ID for getResourceName; with
		// user_fame absent, the avatar is found, the fame lookup returns null and the message
		// names user_fame.
		missingId: {
			id = res.Ids.user_avatar;
			final RoundImageView avatar = ViewBindings.findChildViewById(view, id);
			if (avatar == null) {
				break missingId;
			}
			id = res.Ids.user_fame;
			final FameView fame = ViewBindings.findChildViewById(view, id);
			if (fame == null) {
				break missingId;
			}
			id = res.Ids.user_name;
			final TextView name = ViewBindings.findChildViewById(view, id);
			if (name == null) {
				break missingId;
			}
			id = res.Ids.user_badge;
			final CategoryBadgeView badge = ViewBindings.findChildViewById(view, id);
			if (badge == null) {
				break missingId;
			}
			return new UserCardBinding((LinearLayout) view, rootView, avatar, fame, name, badge);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
