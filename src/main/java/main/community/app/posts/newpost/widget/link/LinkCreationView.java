/*
 * A link-entry row made of an edit text, a trash button, a link icon, an error container and a
 * progress bar, driven by a bound MediaItemUi. setMediaItemUi binds the item and refreshUi redraws
 * from it. setLoadState switches among three visual states and mirrors the chosen state back into
 * the bound item. onLinkChanged writes typed text into the bound item, clears an error once the
 * text differs and runs the invalid-link action when the text is not confirmed valid. The focus,
 * preview, delete and invalid-link callbacks start as no-ops and are replaced through setters.
 */
package main.community.app.posts.newpost.widget.link;

import loadstates.LoadStates;

import focusactions.NoopFocusAction;

import media.MediaItem;

import editor.EditorActionListener;

import focus.FocusListener;

import actions.FocusAction;
import actions.InvalidLinkAction;
import actions.LinkAction;

import intrinsics.ArgChecks;

import textwatch.TextWatchers;

import urls.UrlValidator;

import noop.NoopAction;

import textchange.TextChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import contracts.LinkCreationContract;

import main.community.app.base_ui.widget.post.NonDraggableBackHandleEditText;
import main.community.app.posts_impl.databinding.LayoutLinkCreationBinding;

import mediaui.MediaItemUi;

import postactions.NoopInvalidAction;

import clicks.ClickListener;

import states.LoadState;

import utils.Booleans;

public final class LinkCreationView extends LinearLayout implements LinkCreationContract {
    public static final int DEFAULT_VALUE = 0;
    public final LayoutLinkCreationBinding binding;
    /**
     * Bound item. It is null until setMediaItemUi is called, and refreshUi does nothing while it
     * is null.
     */
    public MediaItemUi mediaItemUi;
    /**
     * Same MediaItem as mediaItemUi.item. onLinkChanged writes into it, so edits change the bound
     * item directly.
     */
    public MediaItem linkData;
    /**
     * Current visual state, kept in step with mediaItemUi.loadState by setLoadState.
     */
    public LoadState loadState;
    /**
     * Read only in refreshUi, and setting it does not redraw, so set it before binding or call
     * refreshUi afterwards.
     */
    public boolean trashIconVisible;
    /**
     * No-op defaults set in the constructor let these callbacks be invoked before a host supplies
     * real ones.
     */
    public FocusAction onFocusChangeAction;
    public LinkAction onMakeLinkPreviewAction;
    public LinkAction onDeleteAction;
    public InvalidLinkAction onLinkInvalidAction;

    public LinkCreationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ArgChecks.checkNotNullParameter("context", context);
        this.loadState = LoadStates.IDLE;
        this.onFocusChangeAction = new NoopFocusAction(4);
        this.onMakeLinkPreviewAction = new NoopAction(22);
        this.onDeleteAction = new NoopAction(23);
        this.onLinkInvalidAction = new NoopInvalidAction(15);
        LayoutLinkCreationBinding layoutLinkCreationBindingInflate = LayoutLinkCreationBinding.inflate(LayoutInflater.from(context), this, true);
        ArgChecks.checkNotNullExpressionValue("inflate(...)", layoutLinkCreationBindingInflate);
        this.binding = layoutLinkCreationBindingInflate;
        // Lets the row itself take focus, including in touch mode, and receive clicks.
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(true);
        NonDraggableBackHandleEditText nonDraggableBackHandleEditText = this.binding.linkCreationLinkEt;
        // IME action Done on the keyboard, with the plain text input class.
        nonDraggableBackHandleEditText.setImeOptions(6);
        nonDraggableBackHandleEditText.setRawInputType(1);
        nonDraggableBackHandleEditText.setOnFocusChangeListener(new FocusListener(7, this));
        nonDraggableBackHandleEditText.setOnEditorActionListener(new EditorActionListener(nonDraggableBackHandleEditText, 1));
        TextWatchers.attach(nonDraggableBackHandleEditText, new TextChangeListener(21, this));
        ClickListener clickListener = new ClickListener(16, this);
        this.binding.linkCreationTrashBtn.setOnClickListener(clickListener);
    }

    /**
     * Takes the new text and compares it with the stored link before overwriting that link.
     */
    public static void onLinkChanged(LinkCreationView linkCreationView, String str) {
        String str2;
        Boolean boolIsValid;
        ArgChecks.checkNotNullParameter("this$0", linkCreationView);
        ArgChecks.checkNotNullParameter("it", str);
        MediaItem mediaItem = linkCreationView.linkData;
        // The old link is compared with the new text before the overwrite below. For example, with
        // "a" stored, "ab" typed and the row in ERROR, the state drops back to IDLE; retyping the
        // same text leaves the error shown.
        if (!ArgChecks.areEqual(mediaItem != null ? mediaItem.link : null, str) && ArgChecks.areEqual(linkCreationView.loadState, LoadStates.ERROR)) {
            linkCreationView.setLoadState(LoadStates.IDLE);
        }
        MediaItem mediaItem2 = linkCreationView.linkData;
        if (mediaItem2 != null) {
            // The text is stored even when it later fails validation.
            mediaItem2.link = str;
        }
        // With no bound item there is nothing to validate, and boolIsValid stays null.
        if (mediaItem2 == null || (str2 = mediaItem2.link) == null) {
            boolIsValid = null;
        } else {
            boolIsValid = UrlValidator.isValid(str2);
        }
        // Runs on every change whose text is not confirmed valid, so the host hears about each
        // such edit rather than only the first.
        if (!Booleans.isTrue(boolIsValid)) {
            linkCreationView.onLinkInvalidAction.invoke();
        }
    }

    /**
     * Records the state and copies it into the bound item so a later refreshUi restores it. It
     * then picks one of three layouts: LOADING, ERROR, or any other state, which is drawn as idle.
     */
    private final void setLoadState(LoadState loadState) {
        this.loadState = loadState;
        MediaItemUi mediaItemUi = this.mediaItemUi;
        if (mediaItemUi != null) {
            ArgChecks.checkNotNullParameter("<set-?>", loadState);
            mediaItemUi.loadState = loadState;
        }
        // Loading: trash button and edit text disabled, link icon and error container GONE,
        // progress bar VISIBLE.
        if (ArgChecks.areEqual(loadState, LoadStates.LOADING)) {
            LayoutLinkCreationBinding layoutLinkCreationBinding = this.binding;
            layoutLinkCreationBinding.linkCreationTrashBtn.setEnabled(false);
            View imageView = layoutLinkCreationBinding.linkCreationLinkIv;
            ArgChecks.checkNotNullExpressionValue("linkCreationLinkIv", imageView);
            imageView.setVisibility(8);
            View linearLayout = layoutLinkCreationBinding.linkCreationErrorContainer;
            ArgChecks.checkNotNullExpressionValue("linkCreationErrorContainer", linearLayout);
            linearLayout.setVisibility(8);
            View progressBar = layoutLinkCreationBinding.linkCreationPb;
            ArgChecks.checkNotNullExpressionValue("linkCreationPb", progressBar);
            progressBar.setVisibility(0);
            layoutLinkCreationBinding.linkCreationLinkEt.setEnabled(false);
            layoutLinkCreationBinding.linkCreationContentLayout.setBackgroundResource(2131230955);
            return;
        }
        // Any state other than LOADING and ERROR: controls enabled, link icon shown, error and
        // progress hidden, with the same background resource as loading.
        if (!ArgChecks.areEqual(loadState, LoadStates.ERROR)) {
            LayoutLinkCreationBinding layoutLinkCreationBinding2 = this.binding;
            layoutLinkCreationBinding2.linkCreationTrashBtn.setEnabled(true);
            View imageView2 = layoutLinkCreationBinding2.linkCreationLinkIv;
            ArgChecks.checkNotNullExpressionValue("linkCreationLinkIv", imageView2);
            imageView2.setVisibility(0);
            View linearLayout2 = layoutLinkCreationBinding2.linkCreationErrorContainer;
            ArgChecks.checkNotNullExpressionValue("linkCreationErrorContainer", linearLayout2);
            linearLayout2.setVisibility(8);
            View progressBar2 = layoutLinkCreationBinding2.linkCreationPb;
            ArgChecks.checkNotNullExpressionValue("linkCreationPb", progressBar2);
            progressBar2.setVisibility(8);
            layoutLinkCreationBinding2.linkCreationLinkEt.setEnabled(true);
            layoutLinkCreationBinding2.linkCreationContentLayout.setBackgroundResource(2131230955);
            return;
        }
        // Error: controls enabled, link icon and error container shown, progress hidden, and a
        // background resource different from the other two states.
        LayoutLinkCreationBinding layoutLinkCreationBinding3 = this.binding;
        layoutLinkCreationBinding3.linkCreationTrashBtn.setEnabled(true);
        View imageView3 = layoutLinkCreationBinding3.linkCreationLinkIv;
        ArgChecks.checkNotNullExpressionValue("linkCreationLinkIv", imageView3);
        imageView3.setVisibility(0);
        View linearLayout3 = layoutLinkCreationBinding3.linkCreationErrorContainer;
        ArgChecks.checkNotNullExpressionValue("linkCreationErrorContainer", linearLayout3);
        linearLayout3.setVisibility(0);
        View progressBar3 = layoutLinkCreationBinding3.linkCreationPb;
        ArgChecks.checkNotNullExpressionValue("linkCreationPb", progressBar3);
        progressBar3.setVisibility(8);
        layoutLinkCreationBinding3.linkCreationLinkEt.setEnabled(true);
        layoutLinkCreationBinding3.linkCreationContentLayout.setBackgroundResource(2131230956);
    }

    /**
     * Also writes ERROR into the bound item, so the error survives the next refreshUi.
     */
    public final void showError() {
        setLoadState(LoadStates.ERROR);
    }

    /**
     * Redraws in a fixed order: load state, then focus, then text, then trash visibility. Focus is
     * requested only when the item has shouldFocus set and hasFocus unset.
     */
    public final void refreshUi() {
        MediaItemUi mediaItemUi = this.mediaItemUi;
        if (mediaItemUi == null) {
            return;
        }
        setLoadState(mediaItemUi.loadState);
        LayoutLinkCreationBinding layoutLinkCreationBinding = this.binding;
        if (mediaItemUi.shouldFocus && !mediaItemUi.hasFocus) {
            layoutLinkCreationBinding.linkCreationLinkEt.requestFocus();
        }
        layoutLinkCreationBinding.linkCreationLinkEt.setText(mediaItemUi.item.link);
        View imageView = layoutLinkCreationBinding.linkCreationTrashBtn;
        ArgChecks.checkNotNullExpressionValue("linkCreationTrashBtn", imageView);
        // Trash visibility comes from trashIconVisible, not from the bound item.
        imageView.setVisibility(this.trashIconVisible ? 0 : 8);
    }

    public final MediaItemUi getMediaItemUi() {
        return this.mediaItemUi;
    }

    public final LinkAction getOnDeleteAction() {
        return this.onDeleteAction;
    }

    public final FocusAction getOnFocusChangeAction() {
        return this.onFocusChangeAction;
    }

    public final InvalidLinkAction getOnLinkInvalidAction() {
        return this.onLinkInvalidAction;
    }

    public final LinkAction getOnMakeLinkPreviewAction() {
        return this.onMakeLinkPreviewAction;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Passing null clears both the item and linkData. refreshUi then returns early, and the views
     * keep whatever they last showed.
     */
    public final void setMediaItemUi(MediaItemUi mediaItemUi) {
        this.mediaItemUi = mediaItemUi;
        this.linkData = mediaItemUi != null ? mediaItemUi.item : null;
        refreshUi();
    }

    /**
     * Each callback setter rejects null through ArgChecks.
     */
    public final void setOnDeleteAction(LinkAction linkAction) {
        ArgChecks.checkNotNullParameter("<set-?>", linkAction);
        this.onDeleteAction = linkAction;
    }

    public final void setOnFocusChangeAction(FocusAction focusAction) {
        ArgChecks.checkNotNullParameter("<set-?>", focusAction);
        this.onFocusChangeAction = focusAction;
    }

    public final void setOnLinkInvalidAction(InvalidLinkAction invalidLinkAction) {
        ArgChecks.checkNotNullParameter("<set-?>", invalidLinkAction);
        this.onLinkInvalidAction = invalidLinkAction;
    }

    public final void setOnMakeLinkPreviewAction(LinkAction linkAction) {
        ArgChecks.checkNotNullParameter("<set-?>", linkAction);
        this.onMakeLinkPreviewAction = linkAction;
    }

    /**
     * Does not redraw; the value takes effect on the next refreshUi, for example one triggered by
     * setMediaItemUi.
     */
    public final void setTrashIconVisible(boolean z10) {
        this.trashIconVisible = z10;
    }
}
