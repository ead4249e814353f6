/*
 * Wraps an already inflated header view: bind casts the given root to LinearLayout, and the
 * private constructor looks up the avatar, texts, buttons, containers and tab layout by id. There
 * is no inflate here; BoardActivityBinding calls bind on its layout_board_details include.
 */
package app.board.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import board.R;
import com.google.android.material.tabs.TabLayout;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;

/**
 * Binding of the board page's header (layout board_page_details).
 */
public final class BoardDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView followersText;
    @NonNull
    public final ImageView closedImageView;
    @NonNull
    public final TextView boardDescription;
    @NonNull
    public final Button messageButton;
    @NonNull
    public final Button followButton;
    @NonNull
    public final ImageButton boardBellBtn;
    @NonNull
    public final LinearLayout statsContainer;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TabLayout boardTabLayout;

    /**
     * Each lookup searches only the header's own subtree, so a view with one of these ids
     * elsewhere on the page is not found, and a missing id leaves its field null.
     */
    private BoardDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.avatarImage = rootView.findViewById(R.id.board_avatar_image);
        this.followersText = rootView.findViewById(R.id.board_followers_text);
        this.closedImageView = rootView.findViewById(R.id.board_closed_image);
        this.boardDescription = rootView.findViewById(R.id.board_description);
        this.messageButton = rootView.findViewById(R.id.board_message_button);
        this.followButton = rootView.findViewById(R.id.board_follow_button);
        this.boardBellBtn = rootView.findViewById(R.id.board_bell_btn);
        this.statsContainer = rootView.findViewById(R.id.board_stats_container);
        this.countText = rootView.findViewById(R.id.board_count_text);
        this.infoContainer = rootView.findViewById(R.id.board_info_container);
        this.nameText = rootView.findViewById(R.id.board_name_text);
        this.boardTabLayout = rootView.findViewById(R.id.board_tab_layout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardDetailsBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here; a null root passes the
        // cast and then fails on the constructor's first findViewById with NullPointerException.
        return new BoardDetailsBinding((LinearLayout) rootView);
    }
}
