/*
 * Binds the profile_header layout, a ConstraintLayout holding nine children: an avatar with a
 * badge, a name, an info container, a divider, a menu button and three stat labels. bind looks
 * them up one by one in a fixed order and throws NullPointerException naming the first absent ID;
 * inflate builds the layout and then delegates to bind. Every field is final and set only by the
 * private constructor, so a binding always reflects the views found at bind time.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

final public class ProfileHeaderBinding implements ViewBinding {
	@NonNull
	final private ConstraintLayout root;
	@NonNull
	final public AppCompatImageView avatarBadge;
	@NonNull
	final public TextView name;
	@NonNull
	final public LinearLayout infoContainer;
	/**
	 * Typed as plain View, so any view class with this ID satisfies the lookup, whereas the typed
	 * fields fail with ClassCastException on a mismatched class.
	 */
	@NonNull
	final public View divider;
	@NonNull
	final public RoundImageView avatar;
	@NonNull
	final public ImageButton menuButton;
	/**
	 * stat1 to stat3 are three separate lookups, not an array, so adding a fourth needs a new
	 * field, constructor parameter and lookup.
	 */
	@NonNull
	final public TextView stat1;
	@NonNull
	final public TextView stat2;
	@NonNull
	final public TextView stat3;

	private ProfileHeaderBinding(@NonNull final ConstraintLayout root,
	                             @NonNull final AppCompatImageView avatarBadge,
	                             @NonNull final TextView name,
	                             @NonNull final LinearLayout infoContainer,
	                             @NonNull final View divider,
	                             @NonNull final RoundImageView avatar,
	                             @NonNull final ImageButton menuButton,
	                             @NonNull final TextView stat1,
	                             @NonNull final TextView stat2,
	                             @NonNull final TextView stat3) {
		this.root = root;
		this.avatarBadge = avatarBadge;
		this.name = name;
		this.infoContainer = infoContainer;
		this.divider = divider;
		this.avatar = avatar;
		this.menuButton = menuButton;
		this.stat1 = stat1;
		this.stat2 = stat2;
		this.stat3 = stat3;
	}

	@NonNull
	final public static ProfileHeaderBinding bind(@NonNull View view) {
		int id;
		// The lookup order decides which ID is reported: if both profile_name and profile_stat3
		// are missing, only profile_name appears in the message, since the block exits on the
		// first null.
		missingId: {
			id = res.Ids.profile_avatar_badge;
			final AppCompatImageView avatarBadge = ViewBindings.findChildViewById(view, id);
			if (avatarBadge == null) {
				break missingId;
			}
			id = res.Ids.profile_name;
			final TextView name = ViewBindings.findChildViewById(view, id);
			if (name == null) {
				break missingId;
			}
			id = res.Ids.profile_info_container;
			final LinearLayout infoContainer = ViewBindings.findChildViewById(view, id);
			if (infoContainer == null) {
				break missingId;
			}
			id = res.Ids.profile_divider;
			final View divider = ViewBindings.findChildViewById(view, id);
			if (divider == null) {
				break missingId;
			}
			id = res.Ids.profile_avatar;
			final RoundImageView avatar = ViewBindings.findChildViewById(view, id);
			if (avatar == null) {
				break missingId;
			}
			id = res.Ids.profile_menu_button;
			final ImageButton menuButton = ViewBindings.findChildViewById(view, id);
			if (menuButton == null) {
				break missingId;
			}
			id = res.Ids.profile_stat1;
			final TextView stat1 = ViewBindings.findChildViewById(view, id);
			if (stat1 == null) {
				break missingId;
			}
			id = res.Ids.profile_stat2;
			final TextView stat2 = ViewBindings.findChildViewById(view, id);
			if (stat2 == null) {
				break missingId;
			}
			id = res.Ids.profile_stat3;
			final TextView stat3 = ViewBindings.findChildViewById(view, id);
			if (stat3 == null) {
				break missingId;
			}
			// The root cast happens only here, after all nine lookups succeed, so a root of the
			// wrong type is reported only when every child exists.
			return new ProfileHeaderBinding((ConstraintLayout) view, avatarBadge, name, infoContainer, divider, avatar,
					menuButton, stat1, stat2, stat3);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static ProfileHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                                 @Nullable ViewGroup dst, boolean addToDst) {
		// The layout is inflated detached and then added, so bind always receives the
		// profile_header root rather than dst.
		final var view = layoutInflater.inflate(res.Layouts.profile_header, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return ProfileHeaderBinding.bind(view);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
