/*
 * Checks and wraps the item_post_nested_comment layout, whose root is a LinearLayout. bind walks
 * nineteen child ids in a fixed order and throws on the first one it cannot find, but the binding
 * it returns keeps only the root; none of the looked-up children become fields. Both inflate
 * overloads end in bind, so creating a binding also checks that the layout still contains every
 * one of those ids.
 */
package main.community.app.posts_impl.databinding;

import bindingbase.RootViewBinding;

import bindingutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.base_ui.widget.rate.CommentRateView;
import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.posts.comment_image.CommentImageMediaView;
import main.community.app.posts_impl.R;

public final class ItemPostNestedCommentBinding implements RootViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemPostNestedCommentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostNestedCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent and its
        // layout_ attributes are not resolved against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostNestedCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout-parameter resolution; the false argument keeps the root
        // detached until the addView step.
        View root = inflater.inflate(R.layout.item_post_nested_comment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostNestedCommentBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The lookups run in this order, so when several ids are absent the exception names only
        // the earliest; for example, losing both reply and vip_icon reports reply.
        missingId: {
            id = R.id.drawable_left;
            ImageView drawableLeft = ChildViews.findChildViewById(rootView, id);
            if (drawableLeft == null) {
                break missingId;
            }

            id = R.id.drawable_left_bot;
            ImageView drawableLeftBot = ChildViews.findChildViewById(rootView, id);
            if (drawableLeftBot == null) {
                break missingId;
            }

            id = R.id.drawable_left_top;
            ImageView drawableLeftTop = ChildViews.findChildViewById(rootView, id);
            if (drawableLeftTop == null) {
                break missingId;
            }

            id = R.id.info_container;
            ConstraintLayout infoContainer = ChildViews.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.info_user_head;
            RoundImageView infoUserHead = ChildViews.findChildViewById(rootView, id);
            if (infoUserHead == null) {
                break missingId;
            }

            id = R.id.info_user_name;
            TextView infoUserName = ChildViews.findChildViewById(rootView, id);
            if (infoUserName == null) {
                break missingId;
            }

            id = R.id.info_user_time;
            TextView infoUserTime = ChildViews.findChildViewById(rootView, id);
            if (infoUserTime == null) {
                break missingId;
            }

            id = R.id.more_action;
            FrameLayout moreAction = ChildViews.findChildViewById(rootView, id);
            if (moreAction == null) {
                break missingId;
            }

            id = R.id.multi_image_picker_view;
            CommentImageMediaView multiImagePickerView = ChildViews.findChildViewById(rootView, id);
            if (multiImagePickerView == null) {
                break missingId;
            }

            id = R.id.quote_block;
            TextView quoteBlock = ChildViews.findChildViewById(rootView, id);
            if (quoteBlock == null) {
                break missingId;
            }

            id = R.id.reply;
            ImageButton reply = ChildViews.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.reply_user_head;
            ImageView replyUserHead = ChildViews.findChildViewById(rootView, id);
            if (replyUserHead == null) {
                break missingId;
            }

            id = R.id.review_button;
            CommentRateView reviewButton = ChildViews.findChildViewById(rootView, id);
            if (reviewButton == null) {
                break missingId;
            }

            id = R.id.show_not_reply;
            TextView showNotReply = ChildViews.findChildViewById(rootView, id);
            if (showNotReply == null) {
                break missingId;
            }

            // The cast sits between the show_not_reply and reply_num lookups. A root that is not a
            // LinearLayout therefore throws ClassCastException only after the first fourteen ids
            // are found, and the last five are never checked.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.reply_num;
            TextView replyNum = ChildViews.findChildViewById(rootView, id);
            if (replyNum == null) {
                break missingId;
            }

            id = R.id.user_head_container;
            ConstraintLayout userHeadContainer = ChildViews.findChildViewById(rootView, id);
            if (userHeadContainer == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            FrameLayout vipIcon = ChildViews.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ChildViews.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.vip_icon_user;
            ImageView vipIconUser = ChildViews.findChildViewById(rootView, id);
            if (vipIconUser == null) {
                break missingId;
            }

            // All nineteen lookups succeeded. The binding exposes only rootView, so any child view
            // has to be reached through it.
            return new ItemPostNestedCommentBinding(layout);
        }
        // id still holds the id that failed, and getResourceName turns it into its
        // package:type/entry form for the message; code that handles a missing view has to catch
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
