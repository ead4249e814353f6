/*
 * Binds the four views of the user_top_banner_content layout, which is a merge: its views become
 * children of the banner view passed in, and that view is the binding's root. inflate merges the
 * layout into parent and binds parent. bind looks up each required view in turn and stops at the
 * first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.R;
import is.mdk.app.base_ui.widget.AvatarRowView;

/**
 * View binding for the content of the top-users banner, inflated into the banner view itself.
 */
public final class UserTopBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AvatarRowView avatarStack;

    @NonNull
    public final ImageView userTopBannerCrownIv;

    private UserTopBannerBinding(@NonNull View rootView, @NonNull View backgroundView,
            @NonNull TextView titleView, @NonNull AvatarRowView avatarStack,
            @NonNull ImageView userTopBannerCrownIv) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        this.avatarStack = avatarStack;
        this.userTopBannerCrownIv = userTopBannerCrownIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge, so its views are always added to [parent].
     */
    @NonNull
    public static UserTopBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating into a non-null root attaches the merged views and returns parent itself. That
        // is why the next line binds parent rather than a new view.
        inflater.inflate(R.layout.user_top_banner_content, parent);
        return bind(parent);
    }

    @NonNull
    public static UserTopBannerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to a single error path. id always holds
        // the id looked up last, so the error message names the first missing view.
        missingId: {
            id = R.id.user_top_banner_background;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.user_top_banner_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.user_top_banner_avatars;
            AvatarRowView avatarStack = ViewBindings.findChildViewById(rootView, id);
            if (avatarStack == null) {
                break missingId;
            }
            id = R.id.user_top_banner_crown_iv;
            ImageView userTopBannerCrownIv = ViewBindings.findChildViewById(rootView, id);
            if (userTopBannerCrownIv == null) {
                break missingId;
            }
            return new UserTopBannerBinding(rootView, backgroundView, titleView, avatarStack, userTopBannerCrownIv);
        }
        // getResourceName returns the full package:type/entry form. For example, a missing title
        // view gives a message ending in id/user_top_banner_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
