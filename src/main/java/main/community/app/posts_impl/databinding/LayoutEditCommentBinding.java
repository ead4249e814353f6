/*
 * Binds the layout_edit_comment layout, whose children are inflated directly into a parent
 * supplied by the caller, which becomes the binding's root. bind looks up seventeen ids in order
 * and keeps thirteen as fields; header_icon, edit_text_scroll, top_edit_view and top_layout are
 * required but not stored. Several fields take their view from an id with a different name. The
 * lookup in bind, not the field name, tells which layout element a field refers to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.base_ui.widget.post.BackHandleEditText;
import main.community.app.posts.comment.NestedScrollViewWithMaxHeight;
import main.community.app.posts.comment_image.CommentImageView;
import main.community.app.posts_impl.R;

public final class LayoutEditCommentBinding implements RootViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageButton cancelButton;

    @NonNull
    public final CommentImageView imageView;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ImageButton emojiButton;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final BackHandleEditText editText;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Arguments are assigned by position in this order. bind supplies avatar from avatar_icon,
     * imageView from comment_image, imageContainer from top_image_container, loadingAnimation from
     * send_loading and progressContainer from progress_overlay.
     */
    public LayoutEditCommentBinding(@NonNull View rootView,
            @NonNull TextView title,
            @NonNull ImageView avatar,
            @NonNull ImageButton cancelButton,
            @NonNull CommentImageView imageView,
            @NonNull LinearLayout imageContainer,
            @NonNull ImageButton deleteButton,
            @NonNull TextView counterText,
            @NonNull ImageButton emojiButton,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull BackHandleEditText editText,
            @NonNull ConstraintLayout topBar,
            @NonNull LinearLayout bottomBar,
            @NonNull FrameLayout progressContainer) {
        this.rootView = rootView;
        this.title = title;
        this.avatar = avatar;
        this.cancelButton = cancelButton;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.deleteButton = deleteButton;
        this.counterText = counterText;
        this.emojiButton = emojiButton;
        this.loadingAnimation = loadingAnimation;
        this.editText = editText;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.progressContainer = progressContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditCommentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here, before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, this two-argument inflate attaches the inflated children to
        // it; every call adds another set of children to the same parent.
        inflater.inflate(R.layout.layout_edit_comment, parent);
        // bind searches parent, so getRoot returns the caller's view group, not a separately
        // inflated root.
        return bind(parent);
    }

    @NonNull
    public static LayoutEditCommentBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Order matters for error reporting: with both counter_text and top_bar missing,
        // counter_text is the id named.
        missingId: {
            // Presence-only lookup; header_icon must exist but reaches no field.
            id = R.id.header_icon;
            ImageView headerIcon = ChildViews.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ChildViews.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.avatar_icon;
            ImageView avatar = ChildViews.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            ImageButton cancelButton = ChildViews.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.comment_image;
            CommentImageView imageView = ChildViews.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.top_image_container;
            LinearLayout imageContainer = ChildViews.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.delete_button;
            ImageButton deleteButton = ChildViews.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.counter_text;
            TextView counterText = ChildViews.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            // Presence-only lookup; the scroll container is required but never passed on.
            id = R.id.edit_text_scroll;
            NestedScrollViewWithMaxHeight editTextScroll = ChildViews.findChildViewById(rootView, id);
            if (editTextScroll == null) {
                break missingId;
            }

            id = R.id.emoji_button;
            ImageButton emojiButton = ChildViews.findChildViewById(rootView, id);
            if (emojiButton == null) {
                break missingId;
            }

            // send_loading supplies the loadingAnimation field.
            id = R.id.send_loading;
            LottieAnimationView loadingAnimation = ChildViews.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.edit_text;
            BackHandleEditText editText = ChildViews.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = ChildViews.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = ChildViews.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // top_edit_view and top_layout below are, like header_icon and edit_text_scroll,
            // checked but not stored.
            id = R.id.top_edit_view;
            LinearLayout topEditView = ChildViews.findChildViewById(rootView, id);
            if (topEditView == null) {
                break missingId;
            }

            // progress_overlay supplies the progressContainer field.
            id = R.id.progress_overlay;
            FrameLayout progressContainer = ChildViews.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RecyclerView topLayout = ChildViews.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // No cast is applied to rootView, so the root may be any View; the thirteen child
            // arguments follow the constructor's positional order.
            return new LayoutEditCommentBinding(rootView, title, avatar, cancelButton,
                    imageView, imageContainer, deleteButton, counterText, emojiButton,
                    loadingAnimation, editText, topBar, bottomBar, progressContainer);
        }
        // Reached only through a break; id holds the first absent id, which getResourceName
        // renders as package:type/entry in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
