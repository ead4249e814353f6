/*
 * Binds the comment input layout's views to typed fields so callers reach them without repeated
 * lookups. inflate adds the layout's views into a caller-given parent and then calls bind on that
 * parent. bind finds each required view by ID in a fixed order and fails on the first one missing.
 * Two fields are themselves bindings, built by passing a found child view to
 * LinearIconTextBinding.bind and LinearRecyclerBinding.bind, so their inner views are checked too.
 * All fields are final and set once in the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import is.mdk.app.base_ui.widget.post.BackHandleEditText;
import is.mdk.app.f_post.post.comment.NestedScrollViewWithMaxHeight;
import is.mdk.app.f_post.post.comment_image.CommentImageView;
import app.post2.LayoutIds;
import app.post2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class CommentInputBinding implements ViewBinding {
    /**
     * Kept as a plain View because inflate passes the caller's parent, which can be any ViewGroup
     * type.
     */
    private final View root;
    public final ImageButton backButton;
    public final CommentImageView imageView;
    public final LinearLayout inputLayout;
    public final ImageButton sendButton;
    public final TextView counterText;
    public final NestedScrollViewWithMaxHeight scrollView;
    public final Button submitButton;
    public final AVLoadingIndicatorView loadingIndicator;
    public final BackHandleEditText editText;
    /**
     * Wraps the reply_layout child, which must be a LinearLayout that contains icon_image and
     * label_text, because LinearIconTextBinding.bind requires both.
     */
    public final LinearIconTextBinding replyBinding;
    /**
     * Wraps the list_layout child, which must be a LinearLayout that contains recycler_view,
     * because LinearRecyclerBinding.bind requires it.
     */
    public final LinearRecyclerBinding listBinding;

    private CommentInputBinding(View root, ImageButton backButton, CommentImageView imageView,
            LinearLayout inputLayout, ImageButton sendButton, TextView counterText,
            NestedScrollViewWithMaxHeight scrollView, Button submitButton, AVLoadingIndicatorView loadingIndicator,
            BackHandleEditText editText, LinearIconTextBinding replyBinding, LinearRecyclerBinding listBinding) {
        this.root = root;
        this.backButton = backButton;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.sendButton = sendButton;
        this.counterText = counterText;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.loadingIndicator = loadingIndicator;
        this.editText = editText;
        this.replyBinding = replyBinding;
        this.listBinding = listBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CommentInputBinding bind(View rootView) {
        // Set before each lookup so that, after a break out of missingId, it holds the ID of the
        // view that was not found.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below, and reaching the
        // return means every view was found. Lookups run in a fixed order, so if both send_button
        // and edit_text are absent, the error names send_button.
        missingId: {
            id = ViewIds.comment_back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.comment_image;
            CommentImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ViewIds.send_button;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = ViewIds.counter_text;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = ViewIds.scroll_view;
            NestedScrollViewWithMaxHeight scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.comment_loading_indicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ViewIds.edit_text;
            BackHandleEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ViewIds.reply_layout;
            // Only the child's presence is checked here. The nested bind then checks its inner
            // views and throws with its own ID if one is absent, or throws ClassCastException if
            // the child is not a LinearLayout.
            View replyBindingView = ViewBindings.findChildViewById(rootView, id);
            if (replyBindingView == null) {
                break missingId;
            }
            LinearIconTextBinding replyBinding = LinearIconTextBinding.bind(replyBindingView);

            id = ViewIds.list_layout;
            View listBindingView = ViewBindings.findChildViewById(rootView, id);
            if (listBindingView == null) {
                break missingId;
            }
            // As with the reply row, a missing recycler_view inside this child is reported by the
            // nested bind under that inner ID, not under list_layout.
            LinearRecyclerBinding listBinding = LinearRecyclerBinding.bind(listBindingView);

            return new CommentInputBinding(rootView, backButton, imageView, inputLayout, sendButton, counterText,
                    scrollView, submitButton, loadingIndicator, editText, replyBinding, listBinding);
        }
        // getResourceName turns the numeric ID into its full resource name, so a failed edit_text
        // lookup produces a message whose name ends in id/edit_text.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    // The layout's views are added straight into the parent, which then serves as the root.
    public static CommentInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first because the layout's views are merged into parent, so a null parent would
        // leave nothing to bind.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.comment_input, parent);
        // The parent is searched rather than a separate inflated child, so any views the parent
        // already held are searched as well.
        return bind(parent);
    }
}
