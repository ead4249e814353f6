/*
 * Holds seventeen child views of a post detail tree: text views, image views, two FrameLayouts, a
 * MarkdownTextView, a ConstraintLayout and a plain View. Unlike the other inflate methods in this
 * package, inflate requires a parent, inflates the layout straight into it and binds that parent,
 * so the parent itself becomes the root and the children are searched under it. bind looks the
 * children up by ID in a fixed order and stops at the first one missing, reporting it in a
 * NullPointerException.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.util.markdown.MarkdownTextView;

import app.resource.Layouts;
import app.resource.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Type-safe view binding for the {@code post_detail} layout.
 * <p>
 * Inflate with {@code PostDetailBinding.inflate(...)} or bind an existing tree with
 * {@code PostDetailBinding.bind(rootView)}.
 */
public final class PostDetailBinding implements ViewBinding {
    /**
     * Any View type; bind stores its argument without a cast, so this is whatever view was passed
     * to bind, which after inflate is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView postCardHeaderTv;

    @NonNull
    public final TextView postCardViewLinkPreviewUrlTv;

    @NonNull
    public final TextView postCardItemsCountTv;

    @NonNull
    public final TextView postCardViewsCountTv;

    @NonNull
    public final FrameLayout postCardViewLinkPreviewContainer;

    @NonNull
    public final ImageView postCardViewLinkPreviewIv;

    @NonNull
    public final View postCardPlaceholder;

    @NonNull
    public final FrameLayout postCardMediaContainer;

    @NonNull
    public final MarkdownTextView postCardSubtitleTv;

    @NonNull
    public final TextView postCardDraftLabelTv;

    @NonNull
    public final ImageView postCardViewLinkPreviewLinkIv;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView postCardMediaIv;

    @NonNull
    public final ImageView postCardVideoIv;

    @NonNull
    public final TextView postCardUpCountTv;

    @NonNull
    public final TextView postCardCommentsCountTv;

    @NonNull
    public final ImageView postCardCornersIv;

    /**
     * Constructor parameters are named after their view types, not their fields; the assignments
     * below are the mapping, e.g. titleText fills postCardHeaderTv and dividerView fills
     * postCardPlaceholder.
     */
    private PostDetailBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull FrameLayout leadFrame, @NonNull ImageView leadImage,
            @NonNull View dividerView, @NonNull FrameLayout frameTwo,
            @NonNull MarkdownTextView markdownText, @NonNull TextView label,
            @NonNull ImageView imageOne, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull TextView textA,
            @NonNull TextView textB, @NonNull ImageView imageFour) {
        this.rootView = rootView;
        this.postCardHeaderTv = titleText;
        this.postCardViewLinkPreviewUrlTv = secondText;
        this.postCardItemsCountTv = thirdText;
        this.postCardViewsCountTv = fourthText;
        this.postCardViewLinkPreviewContainer = leadFrame;
        this.postCardViewLinkPreviewIv = leadImage;
        this.postCardPlaceholder = dividerView;
        this.postCardMediaContainer = frameTwo;
        this.postCardSubtitleTv = markdownText;
        this.postCardDraftLabelTv = label;
        this.postCardViewLinkPreviewLinkIv = imageOne;
        this.contentLayout = contentLayout;
        this.postCardMediaIv = imageTwo;
        this.postCardVideoIv = imageThree;
        this.postCardUpCountTv = textA;
        this.postCardCommentsCountTv = textB;
        this.postCardCornersIv = imageFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes no attachToParent flag: the inflated content always ends up inside parent.
     */
    @NonNull
    public static PostDetailBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is inflated directly into it; the explicit check
        // gives a null parent a message naming it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this overload attaches the inflated content to parent and returns
        // parent, so binding parent below sees the new children.
        inflater.inflate(Layouts.post_detail, parent);
        return bind(parent);
    }

    @NonNull
    public static PostDetailBinding bind(@NonNull View rootView) {
        int id;
        // Seventeen lookups run in the order of the constructor arguments; each miss breaks out
        // with id on the failing ID. For example, if detail_title through detail_markdown are
        // found but detail_label is not, the message names detail_label and no later ID is tried.
        missingId: {
            id = ViewIds.detail_title;
            // The generic lookup casts on assignment, so a view with the right ID but the wrong
            // class throws ClassCastException rather than reaching the null check.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.detail_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds.detail_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ViewIds.detail_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = ViewIds.detail_lead_frame;
            FrameLayout leadFrame = ViewBindings.findChildViewById(rootView, id);
            if (leadFrame == null) {
                break missingId;
            }

            id = ViewIds.detail_lead_image;
            ImageView leadImage = ViewBindings.findChildViewById(rootView, id);
            if (leadImage == null) {
                break missingId;
            }

            id = ViewIds.detail_divider;
            // Looked up as a plain View, so any view type with this ID is accepted; it is exposed
            // as postCardPlaceholder.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.detail_second_frame;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = ViewIds.detail_markdown;
            MarkdownTextView markdownText = ViewBindings.findChildViewById(rootView, id);
            if (markdownText == null) {
                break missingId;
            }

            id = ViewIds.detail_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.detail_image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = ViewIds.detail_content;
            // Exposed as contentLayout; it must be a ConstraintLayout below the root, unlike
            // PostToolbarBinding where contentLayout is the root itself.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.detail_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.detail_image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = ViewIds.detail_text_a;
            TextView textA = ViewBindings.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }

            id = ViewIds.detail_text_b;
            TextView textB = ViewBindings.findChildViewById(rootView, id);
            if (textB == null) {
                break missingId;
            }

            id = ViewIds.detail_image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            // rootView is passed through uncast, so any root type works once all seventeen
            // children are found.
            return new PostDetailBinding(rootView, titleText, secondText, thirdText, fourthText,
                    leadFrame, leadImage, dividerView, frameTwo, markdownText, label, imageOne,
                    contentLayout, imageTwo, imageThree, textA, textB, imageFour);
        }
        // The message carries the resource name of the ID held in id when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
