/*
 * A comment input bar made of a text field, publish button and progress indicator, image
 * attachment and preview, a mention button, and a mode bar showing an edit or reply state. The
 * host supplies behaviour through listener setters, and each clickable child gets its own p_2
 * bound to this view with a distinct index. setEditComment and setReplyComment fill the text and
 * switch commentTypeMode to EDIT or REPLY. resetCommentMode returns it to NONE and rebuilds the
 * text through u_2.D with the stored mentionPrefix. mentionPrefix and isRestoringText are shared
 * by the reply and reset methods, so a new reply is built from text that has already been passed
 * through u_2.D with the previous prefix.
 */
package main.community.app.posts.comment;

import editcomment.CommentTypeMode;
import Ag.i_2;
import Ag.m_2;
import Ag.p_2;
import Ag.q_2;
import Ag.r_2;

import models.CommentItem;

import Oa.a_2;

import P1.o_2;

import Pa.n_2;

import Rc.w_2;

import S8.c_2;

import Wa.d_2;

import Ya.u_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ca.g_2;

import fa.b_2;

import java.util.concurrent.atomic.AtomicReference;

import main.community.app.base.User;
import main.community.app.base_ui.widget.post.BackHandleEditText;
import main.community.app.posts_impl.databinding.LayoutEditCommentBinding;

import tg.t_2;

public final class EditCommentView extends LinearLayout {

    /**
     * Becomes EDIT only in setEditComment with a non-null comment, REPLY in setReplyComment and
     * NONE in resetCommentMode. setCommentTypeMode can set any value.
     */
    public CommentTypeMode commentTypeMode = CommentTypeMode.NONE;
    public Oa.c_2 mentionAction = new m_2(0);
    /**
     * setReplyComment casts this to b_2, disposes it and stores a new value on every call.
     */
    public AtomicReference textChangesDisposable;
    public boolean isClosedForComment;
    public a_2 onPublishCommentListener;
    public a_2 onEditModeCancelListener;
    public a_2 onReplyModeCancelListener;
    public Oa.c_2 onImageSelectionListener;
    /**
     * When true, setReplyComment leaves the current text as it is. resetCommentMode sets it back
     * to false.
     */
    public boolean isRestoringText;
    /**
     * The prefix last built by setReplyComment; it stays "" when the replied comment skips its
     * mention. resetCommentMode and the next setReplyComment pass it to u_2.D with the current
     * text, and resetCommentMode does not clear it.
     */
    public String mentionPrefix;
    /**
     * Holds the field's text read back right after setReplyComment writes the reply text.
     */
    public String textBeforeReply;
    public final LayoutEditCommentBinding binding;
    public final c_2 closedBoardClickDelegate;
    /**
     * Single-entry array built in the static block. Index 0 is the key that the onClosedBoardClick
     * getter and setter pass to closedBoardClickDelegate.
     */
    public static final d_2[] delegatedProperties;

    public EditCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.closedBoardClickDelegate = new c_2(15, false);
        o_2 initialAction = ja.a_2.b;
        this.textChangesDisposable = new fa.c_2(initialAction);
        this.onPublishCommentListener = new q_2(0);
        this.onEditModeCancelListener = new q_2(0);
        this.onReplyModeCancelListener = new q_2(0);
        this.onImageSelectionListener = new m_2(1);
        this.mentionPrefix = "";
        this.textBeforeReply = "";
        // Inflates the layout into this view as its parent. The binding must exist before the
        // listeners below are attached.
        LayoutEditCommentBinding inflate = LayoutEditCommentBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;
        setOrientation(VERTICAL);


        // Indices 1 to 5 go to the publish button, mode-bar cancel button, author reply row,
        // attach button and mention button; the text field gets 0.
        binding.editCommentPublishBtn.setOnClickListener(new p_2(this, 1));
        binding.editCommentModeBarCancelBtn.setOnClickListener(new p_2(this, 2));
        binding.layoutAuthorReply.setOnClickListener(new p_2(this, 3));
        binding.editCommentAttachImageBtn.setOnClickListener(new p_2(this, 4));
        binding.editCommentMentionBtn.setOnClickListener(new p_2(this, 5));
        binding.editCommentTextEt.setOnClickListener(new p_2(this, 0));
    }


    /**
     * Runs in a fixed order. The reply-cancel listener fires first, the mode is cleared, the mode
     * bar is hidden, the text is rebuilt, t_2.J is applied to the field, and only then is
     * isRestoringText cleared.
     */
    public static void resetCommentMode(EditCommentView editCommentView) {
        editCommentView.onReplyModeCancelListener.invoke();
        editCommentView.commentTypeMode = CommentTypeMode.NONE;
        // Mask 6 has bit 2 set, so the title becomes "". The author name is also "", which hides
        // the author row.
        setModeBar$default(editCommentView, false, null, 6);
        LayoutEditCommentBinding binding = editCommentView.binding;
        BackHandleEditText textField = binding.editCommentTextEt;
        String restoredText = u_2.D(editCommentView.getCommentText(), editCommentView.mentionPrefix, "");
        textField.setText(restoredText);
        BackHandleEditText editCommentTextEt = binding.editCommentTextEt;
        t_2.J(editCommentTextEt);
        editCommentView.isRestoringText = false;
    }


    /**
     * Sets the field's bottom padding. With an image shown it is the preview height plus the base
     * padding, for example 200 + 42 = 242 px; otherwise it is the base padding alone.
     */
    public static void updatePadding(EditCommentView editCommentView, boolean isImageContainer) {
        LayoutEditCommentBinding binding = editCommentView.binding;

        int height = binding.editCommentImagePreview.getHeight();
        if (isImageContainer) {
            height += editCommentView.getEditCommentPadding();
        } else {
            height = editCommentView.getEditCommentPadding();
        }

        BackHandleEditText editCommentTextEt = binding.editCommentTextEt;
        editCommentTextEt.setPadding(editCommentTextEt.getPaddingLeft(), editCommentTextEt.getPaddingTop(), editCommentTextEt.getPaddingRight(), height);
    }

    private final String getCommentText() {
        return String.valueOf(binding.editCommentTextEt.getText());
    }

    /**
     * Base bottom padding, obtained from N5.l.k for 14. updatePadding builds on this value.
     */
    private final int getEditCommentPadding() {
        Context context = getContext();
        return N5.l.k(context, 14);
    }

    /**
     * Only bit 2 of mask is tested; when it is set the title is replaced by "". The author name is
     * always "", so the cancel button shows and the author row stays hidden.
     */
    public static void setModeBar$default(EditCommentView editCommentView, boolean visible, String title, int mask) {
        if ((mask & 2) != 0) {
            title = "";
        }
        editCommentView.setModeBar(title, "", visible);
    }

    private final void setAttachButtonEnabled(boolean enabled) {
        binding.editCommentAttachImageBtn.setEnabled(enabled);
        // A disabled attach button is drawn at half opacity.
        binding.editCommentAttachImageBtn.setAlpha(enabled ? 1.0f : 0.5f);
    }

    private final void setEditCommentPadding(boolean isImageContainer) {
        // The padding update runs through a.a_2.t with an n_2 callback rather than calling
        // updatePadding directly.
        a.a_2.t(this, new Ag.n_2(this, isImageContainer));
    }

    private final void setText(String text) {
        LayoutEditCommentBinding binding = this.binding;
        binding.editCommentTextEt.setText(text);
        BackHandleEditText editCommentTextEt = binding.editCommentTextEt;
        t_2.J(editCommentTextEt);
    }

    public final void setModeBar(String title, String authorName, boolean visible) {
        LayoutEditCommentBinding binding = this.binding;
        View editCommentModeBar = binding.editCommentModeBar;
        boolean hasAuthor = true;
        // 8 is View.GONE and 0 is View.VISIBLE.
        int i = !visible ? 8 : 0;
        editCommentModeBar.setVisibility(i);
        binding.editCommentModeBarTitle.setText(title);
        binding.authorReplyName.setText(authorName);
        // Exactly one of the author row and the cancel button is visible. A non-empty author name
        // shows the row, and an empty name shows the cancel button.
        if (authorName.length() <= 0) {
            hasAuthor = false;
        }
        View layoutAuthorReply = binding.layoutAuthorReply;
        layoutAuthorReply.setVisibility(hasAuthor ? 0 : 8);
        View editCommentModeBarCancelBtn = binding.editCommentModeBarCancelBtn;
        editCommentModeBarCancelBtn.setVisibility(hasAuthor ^ true ? 0 : 8);
    }

    public final void setPublishProgressVisible(boolean isVisible) {
        LayoutEditCommentBinding binding = this.binding;
        View editCommentPublishBtn = binding.editCommentPublishBtn;
        // The publish button and the progress indicator swap, so exactly one of them is shown.
        int i = !isVisible ? 0 : 8;
        editCommentPublishBtn.setVisibility(i);
        View editCommentPublishProgressIndicator = binding.editCommentPublishProgressIndicator;
        editCommentPublishProgressIndicator.setVisibility(isVisible ? 0 : 8);
    }

    public final CommentTypeMode getCommentTypeMode() {
        return this.commentTypeMode;
    }

    public final BackHandleEditText getEditText() {
        BackHandleEditText editCommentTextEt = this.binding.editCommentTextEt;
        return editCommentTextEt;
    }

    public final Oa.c_2 getMentionAction() {
        return this.mentionAction;
    }

    public final a_2 getOnClosedBoardClick() {
        // Reads through the delegate keyed by delegatedProperties[0], as the matching setter
        // writes.
        return (a_2) this.closedBoardClickDelegate.a(delegatedProperties[0], this);
    }

    public final String getText() {
        return String.valueOf(this.binding.editCommentTextEt.getText());
    }

    public final void setClosedForComment(boolean isClosedForComment) {
        this.isClosedForComment = isClosedForComment;
        LayoutEditCommentBinding binding = this.binding;
        View closedImageView = binding.closedImageView;
        int i = isClosedForComment ? 0 : 8;
        closedImageView.setVisibility(i);
        BackHandleEditText editCommentTextEt = binding.editCommentTextEt;
        // A closed thread shows closedImageView and makes the field unfocusable. Reopening
        // restores focusability.
        editCommentTextEt.setFocusable(!isClosedForComment);
    }

    public final void setCommentImagePreview(boolean visible) {
        v0.c_2.e(binding.editCommentImagePreview, visible, new r_2(this, visible));
        // Attaching stays disabled while a preview is visible, and the text padding follows the
        // preview's visibility.
        setAttachButtonEnabled(!visible);
        setEditCommentPadding(visible);
    }

    public final void setCommentTypeMode(CommentTypeMode commentTypeMode) {
        this.commentTypeMode = commentTypeMode;
    }

    public final void setEditComment(CommentItem comment) {
        // A null comment leaves the text and mode unchanged and only hides the mode bar. A
        // non-null comment replaces the text and enters EDIT.
        if (comment != null) {
            setText(comment.text);
            this.commentTypeMode = CommentTypeMode.EDIT;
        }
        boolean visible = comment != null;
        String string = getResources().getString(2131951959);
        // Mask 4 leaves bit 2 clear, so the resource title is kept.
        setModeBar$default(this, visible, string, 4);
    }

    public final void setMentionAction(Oa.c_2 action) {
        this.mentionAction = action;
    }

    public final void setOnClosedBoardClick(a_2 action) {
        this.closedBoardClickDelegate.u(delegatedProperties[0], action);
    }

    public final void setOnEditModeCancelListener(a_2 action) {
        this.onEditModeCancelListener = action;
    }

    public final void setOnImageChosenListener(Oa.c_2 action) {
        this.binding.editCommentImagePreview.setOnImageLoadedListener(action);
    }

    public final void setOnImageClosedListener(a_2 action) {
        this.binding.editCommentImagePreview.setOnImageClosedListener(action);
    }

    public final void setOnImageFocusChangeListener(Oa.c_2 action) {
        this.binding.editCommentImagePreview.setOnImageFocusChangeAction(action);
    }

    public final void setOnImageSelectionListener(Oa.c_2 action) {
        this.onImageSelectionListener = action;
    }

    public final void setOnPublishCommentListener(a_2 action) {
        this.onPublishCommentListener = action;
    }

    public final void setOnReplyModeCancelListener(a_2 action) {
        this.onReplyModeCancelListener = action;
    }

    public final void setPublishBtnEnabled(boolean enabled) {
        LayoutEditCommentBinding binding = this.binding;
        binding.editCommentPublishBtn.setAlpha(enabled ? 1.0f : 0.5f);
        binding.editCommentPublishBtn.setEnabled(enabled);
    }

    public final void setPublishBtnVisibility(boolean visible) {
        LayoutEditCommentBinding binding = this.binding;
        // Toggles the attach button and publishButton together; editCommentPublishBtn is not
        // touched.
        View editCommentAttachImageBtn = binding.editCommentAttachImageBtn;
        editCommentAttachImageBtn.setVisibility(visible ? 0 : 8);
        View publishButton = binding.publishButton;
        publishButton.setVisibility(visible ? 0 : 8);
    }

    public final void setReplyComment(CommentItem repliedComment) {
        // Integer resource used below as a length bound on the text kept in the reply.
        int integer = getResources().getInteger(2131427334);
        this.commentTypeMode = CommentTypeMode.REPLY;
        String string = getResources().getString(2131951968);
        User user = repliedComment.author;
        setModeBar(string, user.getName(), true);

        // Unless restoring, the text is rebuilt. The current text goes through u_2.D with the old
        // prefix. The new prefix is "" when skipMention is set, or else a string formatted with
        // the author's name.
        if (!this.isRestoringText) {
            String commentText = getCommentText();
            String str = this.mentionPrefix;
            String withoutPrefix = u_2.D(commentText, str, "");
            if (repliedComment.skipMention) {
                str = "";
            } else {
                Context context = getContext();
                str = context.getString(2131951966, user.getName());
            }

            // The new prefix is stored before the text is built, so a later reset or reply works
            // from this prefix.
            String prefix = this.mentionPrefix = str;
            Context context = getContext();
            String currentPrefix = prefix;
            String sliced = withoutPrefix;
            // Longer text is cut to one character below the bound. For example, with a bound of
            // 100, text of 150 characters keeps its first 99.
            if (withoutPrefix.length() > integer) {
                String substring = withoutPrefix.substring(0, integer - 1);
                sliced = substring;
            }
            String replyText = context.getString(2131951967, currentPrefix, sliced);
            setText(replyText);
            this.textBeforeReply = getCommentText();
        } else {
            BackHandleEditText editText = this.binding.editCommentTextEt;
            t_2.J(editText);
        }

        ((b_2) this.textChangesDisposable).dispose();
        BackHandleEditText editText = this.binding.editCommentTextEt;
        g_2 textChanges = new w_2(6, editText);
        i_2 onTextChanged = new i_2(1, this);
        this.textChangesDisposable = textChanges.j(new Ag.b_2(10, onTextChanged), ja.a_2.e);

    }

    static {
        // Metadata for the onClosedBoardClick property, stored at index 0 of delegatedProperties.
        n_2 property = new n_2(EditCommentView.class, "onClosedBoardClick", "getOnClosedBoardClick()Lkotlin/jvm/functions/Function0;", 0);
        delegatedProperties = new d_2[]{property};
    }
}
