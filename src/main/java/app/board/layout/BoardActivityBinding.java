/*
 * Binds the board_page layout: inflate builds the tree and casts its root to LinearLayout, and the
 * constructor looks up the header, pager, placeholder and bottom bar by id. The
 * layout_board_details include is handed to BoardDetailsBinding.bind, so its views are reached
 * through layoutBoardDetails rather than through fields of this class.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import board.R;
import com.google.android.material.appbar.AppBarLayout;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout;
import is.mdk.app.base_ui.widget.BottomNavigationBarView;

/**
 * Binding of the board page (layout board_page): header, pager of the board's tabs, tab bar.
 */
public final class BoardActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarSwipeRefreshLayout boardSrl;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton btnBoardManagement;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final BoardDetailsBinding layoutBoardDetails;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final PlaceHolderView placeholderView;
    @NonNull
    public final BottomNavigationBarView bottomNav;

    /**
     * findViewById returns null for a missing id, and these lookups pass that value on as is.
     */
    private BoardActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.boardSrl = rootView.findViewById(R.id.board_srl);
        this.appBar = rootView.findViewById(R.id.app_bar);
        this.toolbar = rootView.findViewById(R.id.board_toolbar);
        this.titleText = rootView.findViewById(R.id.board_title_text);
        this.btnBoardManagement = rootView.findViewById(R.id.btn_board_management);
        // backButton is the view with id board_menu_button.
        this.backButton = rootView.findViewById(R.id.board_menu_button);
        // If layout_board_details is missing, bind gets null and its constructor throws
        // NullPointerException on its first lookup; if the include's root is not a LinearLayout,
        // bind's cast throws ClassCastException.
        this.layoutBoardDetails = BoardDetailsBinding.bind(rootView.findViewById(R.id.layout_board_details));
        this.viewPager = rootView.findViewById(R.id.board_view_pager);
        this.placeholderView = rootView.findViewById(R.id.board_placeholder);
        this.bottomNav = rootView.findViewById(R.id.board_bottom_nav);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null here; the root then gets no layout params from a container, and
        // attachToParent must be false or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.board_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the root of board_page to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new BoardActivityBinding((LinearLayout) root);
    }
}
