/*
 * Binds the fragment_board layout into typed fields for its header texts, buttons, tabs, pager,
 * cards, placeholder and compose view. inflate creates the tree and passes it to bind, which walks
 * 43 id lookups in one fixed nested order. Of these, 26 results go to the constructor and 17 are
 * only checked for presence. The first null ends the walk and throws, naming that id, while full
 * success returns a binding whose root also serves as the refresh layout. The constructor does no
 * checks, so bind is where a layout that drops or renames an id shows up.
 */
package main.community.app.board_impl.databinding;

import M3.ViewBinding;

import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.util.markdown.MarkdownTextView;
import main.community.app.base_ui.widget.AppBarSwipeRefreshLayout;
import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.board_impl.R;

/**
 * Implements ViewBinding so that getRoot exposes the swipe refresh layout at the top of the
 * inflated tree.
 */
public final class FragmentBoardBinding implements ViewBinding {

    /**
     * Set from the root view cast in bind; it holds the same instance as refreshLayout.
     */
    public final AppBarSwipeRefreshLayout rootView;

    /**
     * Looked up by app_bar. A view under that id of another type throws ClassCastException in bind
     * rather than being reported as missing.
     */
    public final AppBarLayout appBar;

    /**
     * Filled from the avatar id. The separate arrow_icon view is also a RoundImageView, but bind
     * only checks it and does not keep it.
     */
    public final RoundImageView avatar;

    public final MaterialButton followButton;

    public final LinearLayout infoContainer;

    public final TextView nameText;

    public final MarkdownTextView descriptionText;

    public final TextView countText;

    public final LinearLayout statsContainer;

    public final LinearLayout tabContainer;

    public final TextView subtitleText;

    public final TextView titleText;

    public final MaterialButton joinButton;

    public final MaterialButton leaveButton;

    public final TextView emptyText;

    public final ViewPager pager;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView shareIcon;

    public final CardView topCard;

    public final CardView bottomCard;

    /**
     * Found under placeholder late in the walk, after the three text checks content_layout_body,
     * card_text and shop_text.
     */
    public final PlaceHolderView placeholder;

    /**
     * Found by compose_view; nothing in this class sets its content, only the reference is kept.
     */
    public final ComposeView composeView;

    /**
     * Filled from the id calendar_bookmark_note_card rather than an id matching the field name, so
     * renaming that id in the layout must be mirrored in bind.
     */
    public final AppCompatTextView headerText;

    /**
     * Filled from the id my_activity_fitness_card; as with headerText, the id and the field name
     * differ.
     */
    public final AppCompatTextView footerText;

    /**
     * Same object as rootView: bind casts the root once and passes that one reference for both
     * constructor parameters.
     */
    public final AppBarSwipeRefreshLayout refreshLayout;

    /**
     * Looked up after the root cast, so a missing tabs view is reported only when every earlier
     * view exists and the root has the right type.
     */
    public final TabLayout tabs;

    /**
     * Comes from the last lookup in bind, so a missing toolbar is reported only after the other 42
     * checks succeed.
     */
    public final Toolbar toolbar;

    /**
     * Assigns each argument to its field as given, with no null or type checks. bind ensures every
     * view passed here is non-null before calling it.
     */
    public FragmentBoardBinding(AppBarSwipeRefreshLayout rootView, AppBarLayout appBar,
                                 RoundImageView avatar, MaterialButton followButton,
                                 LinearLayout infoContainer, TextView nameText,
                                 MarkdownTextView descriptionText, TextView countText,
                                 LinearLayout statsContainer, LinearLayout tabContainer,
                                 TextView subtitleText, TextView titleText,
                                 MaterialButton joinButton, MaterialButton leaveButton,
                                 TextView emptyText, ViewPager pager,
                                 AppCompatImageView backIcon,
                                 AppCompatImageView shareIcon, CardView topCard,
                                 CardView bottomCard, ConstraintLayout content,
                                 PlaceHolderView placeholder, ComposeView composeView,
                                 AppCompatTextView headerText, AppCompatTextView footerText,
                                 AppBarSwipeRefreshLayout refreshLayout, TabLayout tabs,
                                 Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.avatar = avatar;
        this.followButton = followButton;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.statsContainer = statsContainer;
        this.tabContainer = tabContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.joinButton = joinButton;
        this.leaveButton = leaveButton;
        this.emptyText = emptyText;
        this.pager = pager;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.placeholder = placeholder;
        this.composeView = composeView;
        this.headerText = headerText;
        this.footerText = footerText;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /**
     * Returns the swipe refresh root, which is the top of the inflated tree and the same view as
     * refreshLayout.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout params on the root element are not resolved against any
     * container.
     */
    public static FragmentBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, then adds the view itself when asked. attachToParent true
     * requires a non-null parent, or addView is called on null.
     */
    public static FragmentBoardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passing the parent even when not attaching lets the inflater build layout params suited
        // to that parent's type.
        View root = inflater.inflate(R.layout.fragment_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids in a fixed order and returns a binding once all are found. The order
     * decides which id the error names when several are missing: with both avatar and tabs absent,
     * the walk stops at avatar and names it.
     */
    public static FragmentBoardBinding bind(View rootView) {
        // Holds the id of the lookup in progress. It carries the failing step to the message built
        // after the labeled block.
        int id;
        // Any failed check falls to the end of this labeled block and exits it, while full success
        // returns from inside. The code after the block therefore runs only when a view is
        // missing.
        missingId: {
            // First id in the walk and checked for presence only, so a layout lacking it reports
            // add_image_description_card before any other id.
            id = R.id.add_image_description_card;
            // The cast to AppCompatTextView is checked at runtime. A view of another type under
            // this id throws ClassCastException instead of the missing-view error.
            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                // The app bar is the first view kept for the binding; the assignment to the typed
                // local checks its type the same way an explicit cast does.
                id = R.id.app_bar;
                AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
                if (appBar != null) {
                    // arrow_icon must exist as a RoundImageView but is not kept; the avatar looked
                    // up a few steps later is the RoundImageView the binding stores.
                    id = R.id.arrow_icon;
                    if (((RoundImageView) ViewBindings.findChildViewById(rootView,
                    id)) != null) {
                        // coins_container must resolve to a LinearLayoutCompat. It is checked and
                        // not stored, so a wrong type fails the cast here rather than reading as
                        // missing.
                        id = R.id.coins_container;
                        if (((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id)) != null) {
                            // coins_root must resolve to a ConstraintLayout, checked for presence
                            // only. If coins_container exists but coins_root does not, the message
                            // ends in ":id/coins_root".
                            id = R.id.coins_root;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                // The id container must resolve to a FrameLayout here. It is
                                // checked, not stored, and the binding has no field for it.
                                id = R.id.container;
                                if (((FrameLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    // Starts a run from avatar to title_text that keeps ten views,
                                    // with text_one, text_two and text_container only checked
                                    // between them.
                                    id = R.id.avatar;
                                    RoundImageView avatar = ViewBindings.findChildViewById(rootView,
                                    id);
                                    if (avatar != null) {
                                        // Example: if avatar exists but follow_button does not, id
                                        // is R.id.follow_button when the block exits, so the
                                        // message ends in ":id/follow_button".
                                        id = R.id.follow_button;
                                        MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
                                        if (followButton != null) {
                                            // info_container is kept as infoContainer and must be
                                            // a LinearLayout or a subclass of it.
                                            id = R.id.info_container;
                                            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (infoContainer != null) {
                                                // name_text is read as a plain TextView; any
                                                // TextView subclass under this id also passes the
                                                // cast.
                                                id = R.id.name_text;
                                                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                    // description_text needs a MarkdownTextView, the
                                                    // most specific type in this run. A plain TextView
                                                    // under that id throws ClassCastException rather
                                                    // than the missing-view error.
                                                    id = R.id.description_text;
                                                    MarkdownTextView descriptionText = ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (descriptionText != null) {
                                                        // count_text is kept as countText, and any TextView
                                                        // subclass is accepted.
                                                        id = R.id.count_text;
                                                        TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                        if (countText != null) {
                                                            // stats_container is kept; text_one, which follows
                                                            // it, is checked but not kept.
                                                            id = R.id.stats_container;
                                                            LinearLayout statsContainer = ViewBindings
                                                                    .findChildViewById(rootView, id);
                                                            if (statsContainer != null) {
                                                                // Presence-only TextView check; the binding has no
                                                                // field for text_one.
                                                                id = R.id.text_one;
                                                                if (((TextView) ViewBindings
                                                                        .findChildViewById(rootView, id)) != null) {
                                                                    // tab_container is kept as a LinearLayout before
                                                                    // text_two is checked. It is separate from the tabs
                                                                    // TabLayout found near the end.
                                                                    id = R.id.tab_container;
                                                                    LinearLayout tabContainer = ViewBindings
                                                                            .findChildViewById(rootView, id);
                                                                    if (tabContainer != null) {
                                                                        // Like text_one, text_two only has to exist as a
                                                                        // TextView.
                                                                        id = R.id.text_two;
                                                                        if (((TextView) ViewBindings
                                                                                .findChildViewById(rootView, id)) != null) {
                                                                            // subtitle_text is kept; if text_two is missing, the
                                                                            // walk stops before reaching it and the message
                                                                            // names text_two.
                                                                            id = R.id.subtitle_text;
                                                                            TextView subtitleText = ViewBindings
                                                                                    .findChildViewById(rootView, id);
                                                                            if (subtitleText != null) {
                                                                                // text_container must be a LinearLayout and is
                                                                                // checked for presence only.
                                                                                id = R.id.text_container;
                                                                                if (((LinearLayout) ViewBindings
                                                                                        .findChildViewById(rootView, id)) != null) {
                                                                                    // title_text is kept and closes the header run;
                                                                                    // join_button follows.
                                                                                    id = R.id.title_text;
                                                                                    TextView titleText = ViewBindings
                                                                                            .findChildViewById(rootView, id);
                                                                                    if (titleText != null) {
                                                                                        // join_button is kept. It is found before
                                                                                        // coordinator, so a layout lacking both coordinator
                                                                                        // and leave_button reports coordinator.
                                                                                        id = R.id.join_button;
                                                                                        MaterialButton joinButton = ViewBindings
                                                                                                .findChildViewById(rootView, id);
                                                                                        if (joinButton != null) {
                                                                                            // coordinator must be a CoordinatorLayout; it is
                                                                                            // checked and not stored.
                                                                                            id = R.id.coordinator;
                                                                                            if (((CoordinatorLayout) ViewBindings
                                                                                                    .findChildViewById(rootView, id)) != null) {
                                                                                                // leave_button is kept alongside joinButton. The two
                                                                                                // are independent lookups, and nothing here relates
                                                                                                // their states.
                                                                                                id = R.id.leave_button;
                                                                                                MaterialButton leaveButton = ViewBindings
                                                                                                        .findChildViewById(rootView, id);
                                                                                                if (leaveButton != null) {
                                                                                                    // empty_text is kept as emptyText.
                                                                                                    id = R.id.empty_text;
                                                                                                    TextView emptyText = ViewBindings
                                                                                                            .findChildViewById(rootView, id);
                                                                                                    if (emptyText != null) {
                                                                                                        // pager must be a ViewPager; a view of another type
                                                                                                        // under this id fails the cast.
                                                                                                        id = R.id.pager;
                                                                                                        ViewPager pager = ViewBindings
                                                                                                                .findChildViewById(rootView, id);
                                                                                                        if (pager != null) {
                                                                                                            // back_icon is kept as an AppCompatImageView;
                                                                                                            // share_icon follows with the same type.
                                                                                                            id = R.id.back_icon;
                                                                                                            AppCompatImageView backIcon = ViewBindings
                                                                                                                    .findChildViewById(rootView, id);
                                                                                                            if (backIcon != null) {
                                                                                                                // If back_icon exists but share_icon does not, the
                                                                                                                // message ends in ":id/share_icon".
                                                                                                                id = R.id.share_icon;
                                                                                                                AppCompatImageView shareIcon = ViewBindings
                                                                                                                        .findChildViewById(rootView, id);
                                                                                                                if (shareIcon != null) {
                                                                                                                    // toolbar_title is checked as a TextView but not
                                                                                                                    // kept; the Toolbar itself is looked up last.
                                                                                                                    id = R.id.toolbar_title;
                                                                                                                    if (((TextView) ViewBindings
                                                                                                                            .findChildViewById(rootView, id)) != null) {
                                                                                                                        // toolbar_root must be a CollapsingToolbarLayout and
                                                                                                                        // is checked for presence only.
                                                                                                                        id = R.id.toolbar_root;
                                                                                                                        if (((CollapsingToolbarLayout) ViewBindings
                                                                                                                                .findChildViewById(rootView, id)) != null) {
                                                                                                                            // top_shadow is a presence-only ImageView check;
                                                                                                                            // toolbar_shadow is checked the same way near the
                                                                                                                            // end of the walk.
                                                                                                                            id = R.id.top_shadow;
                                                                                                                            if (((ImageView) ViewBindings
                                                                                                                                    .findChildViewById(rootView, id)) != null) {
                                                                                                                                // top_container must be a LinearLayout and is
                                                                                                                                // checked for presence only.
                                                                                                                                id = R.id.top_container;
                                                                                                                                if (((LinearLayout) ViewBindings
                                                                                                                                        .findChildViewById(rootView, id)) != null) {
                                                                                                                                    // top_card is kept as a CardView, and bottom_card
                                                                                                                                    // follows with the same type.
                                                                                                                                    id = R.id.top_card;
                                                                                                                                    CardView topCard = ViewBindings
                                                                                                                                            .findChildViewById(rootView, id);
                                                                                                                                    if (topCard != null) {
                                                                                                                                        // bottom_card is the second CardView kept; if it is
                                                                                                                                        // missing, the message names bottom_card even when
                                                                                                                                        // top_card exists.
                                                                                                                                        id = R.id.bottom_card;
                                                                                                                                        CardView bottomCard = ViewBindings
                                                                                                                                                .findChildViewById(rootView, id);
                                                                                                                                        if (bottomCard != null) {
                                                                                                                                            // content_layout must be a ConstraintLayout and is
                                                                                                                                            // passed to the constructor as content.
                                                                                                                                            id = R.id.content_layout;
                                                                                                                                            ConstraintLayout content = ViewBindings
                                                                                                                                                    .findChildViewById(rootView, id);
                                                                                                                                            if (content != null) {
                                                                                                                                                // Starts three presence-only AppCompatTextView
                                                                                                                                                // checks: content_layout_body, card_text and
                                                                                                                                                // shop_text.
                                                                                                                                                id = R.id.content_layout_body;
                                                                                                                                                if (((AppCompatTextView) ViewBindings
                                                                                                                                                        .findChildViewById(rootView, id)) != null) {
                                                                                                                                                    // card_text is reached only when content_layout_body
                                                                                                                                                    // exists; a miss here names card_text.
                                                                                                                                                    id = R.id.card_text;
                                                                                                                                                    if (((AppCompatTextView) ViewBindings
                                                                                                                                                            .findChildViewById(rootView, id)) != null) {
                                                                                                                                                        // shop_text is the last of the three presence-only
                                                                                                                                                        // text checks before the placeholder.
                                                                                                                                                        id = R.id.shop_text;
                                                                                                                                                        if (((AppCompatTextView) ViewBindings
                                                                                                                                                                .findChildViewById(rootView, id)) != null) {
                                                                                                                                                            // placeholder must be a PlaceHolderView and is kept.
                                                                                                                                                            id = R.id.placeholder;
                                                                                                                                                            PlaceHolderView placeholder = ViewBindings
                                                                                                                                                                    .findChildViewById(rootView, id);
                                                                                                                                                            if (placeholder != null) {
                                                                                                                                                                // compose_view must be a ComposeView and is kept.
                                                                                                                                                                id = R.id.compose_view;
                                                                                                                                                                ComposeView composeView = ViewBindings
                                                                                                                                                                        .findChildViewById(rootView, id);
                                                                                                                                                                if (composeView != null) {
                                                                                                                                                                    // The id calendar_bookmark_note_card supplies
                                                                                                                                                                    // headerText, typed as AppCompatTextView.
                                                                                                                                                                    id = R.id.calendar_bookmark_note_card;
                                                                                                                                                                    AppCompatTextView headerText = ViewBindings
                                                                                                                                                                            .findChildViewById(rootView, id);
                                                                                                                                                                    if (headerText != null) {
                                                                                                                                                                        // The id my_activity_fitness_card supplies
                                                                                                                                                                        // footerText, typed as AppCompatTextView.
                                                                                                                                                                        id = R.id.my_activity_fitness_card;
                                                                                                                                                                        AppCompatTextView footerText = ViewBindings
                                                                                                                                                                                .findChildViewById(rootView, id);
                                                                                                                                                                        if (footerText != null) {
                                                                                                                                                                            // Casts the root itself, not a child. A root of
                                                                                                                                                                            // another type throws ClassCastException here, after
                                                                                                                                                                            // the 40 lookups before it have passed. This one
                                                                                                                                                                            // reference serves as both rootView and
                                                                                                                                                                            // refreshLayout.
                                                                                                                                                                            AppBarSwipeRefreshLayout refreshLayout = (AppBarSwipeRefreshLayout) rootView;
                                                                                                                                                                            // tabs must be a TabLayout and is kept.
                                                                                                                                                                            id = R.id.tabs;
                                                                                                                                                                            TabLayout tabs = ViewBindings
                                                                                                                                                                                    .findChildViewById(rootView, id);
                                                                                                                                                                            if (tabs != null) {
                                                                                                                                                                                // toolbar_shadow is a presence-only ImageView check.
                                                                                                                                                                                id = R.id.toolbar_shadow;
                                                                                                                                                                                if (((ImageView) ViewBindings
                                                                                                                                                                                        .findChildViewById(rootView, id)) != null) {
                                                                                                                                                                                    // Last id in the walk; Toolbar here is the AppCompat
                                                                                                                                                                                    // widget type.
                                                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                                                    Toolbar toolbar = ViewBindings
                                                                                                                                                                                            .findChildViewById(rootView, id);
                                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                                        // Reached only when all 43 lookups and the root cast
                                                                                                                                                                                        // succeed. The root reference appears twice, first
                                                                                                                                                                                        // as rootView and again as refreshLayout.
                                                                                                                                                                                        return new FragmentBoardBinding(
                                                                                                                                                                                                refreshLayout,
                                                                                                                                                                                                appBar, avatar,
                                                                                                                                                                                                followButton,
                                                                                                                                                                                                infoContainer,
                                                                                                                                                                                                nameText,
                                                                                                                                                                                                descriptionText,
                                                                                                                                                                                                countText,
                                                                                                                                                                                                statsContainer,
                                                                                                                                                                                                tabContainer,
                                                                                                                                                                                                subtitleText,
                                                                                                                                                                                                titleText,
                                                                                                                                                                                                joinButton,
                                                                                                                                                                                                leaveButton,
                                                                                                                                                                                                emptyText,
                                                                                                                                                                                                pager,
                                                                                                                                                                                                backIcon,
                                                                                                                                                                                                shareIcon,
                                                                                                                                                                                                topCard,
                                                                                                                                                                                                bottomCard,
                                                                                                                                                                                                content,
                                                                                                                                                                                                placeholder,
                                                                                                                                                                                                composeView,
                                                                                                                                                                                                headerText,
                                                                                                                                                                                                footerText,
                                                                                                                                                                                                refreshLayout,
                                                                                                                                                                                                tabs,
                                                                                                                                                                                                toolbar);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check lands here and leaves the block with id still naming the view
            // that was not found.
            break missingId;
        }
        // getResourceName turns that id into package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message names one id only, and later ids are never checked. Once that view is
        // restored, the next missing id, if any, shows up on the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
