/*
 * Builds the five post-type choices for a new-post screen from navigation arguments in the saved
 * state handle. Each choice lives in its own state, created as PostTypeItem.EMPTY and then
 * replaced in the constructor with an item whose allowed flag and icon depend on the board.
 * selectPostType passes the chosen type to a task launched on this view model.
 */
package main.community.app.main.newposttype;

import posts.PostType;

import checks.ArgChecks;

import state.MutableValue;
import state.StateFactory;
import state.StatePolicy;

import factories.ChannelFactory;

import coroutines.CoroutineHelpers;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import bitflags.Flags;

import channels.EventChannel;

import flows.EventFlow;
import flows.FlowOps;

import newpost.SelectPostTypeTask;

import newposttypes.PostTypeItem;

import main.community.app.base.Board;
import main.community.app.base.analytics.source.CreatePostSource;

public final class NewPostTypeViewModel extends BaseViewModel {
    public final EventChannel postChannel = ChannelFactory.create(-2, 6, null);
    public final EventFlow postFlow = FlowOps.asFlow(postChannel);

    public final MutableValue articleTypeState;
    public final MutableValue linkTypeState;
    public final MutableValue textTypeState;
    public final MutableValue videoTypeState;
    public final MutableValue imageTypeState;

    public final Board board;
    public final CreatePostSource createSource;
    public final String pagingKey;

    public NewPostTypeViewModel(SavedStateHandle savedStateHandle) {
        super();

        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);

        // A missing key yields null, and a value of the wrong type throws ClassCastException at
        // the cast.
        board = (Board) savedStateHandle.get("board");
        createSource = (CreatePostSource) savedStateHandle.get("source");
        pagingKey = (String) savedStateHandle.get("pagingKey");

        // Each state must exist before the setValue calls below, which overwrite the EMPTY
        // starting value.
        imageTypeState = StateFactory.create(PostTypeItem.EMPTY, StatePolicy.DEFAULT);
        videoTypeState = StateFactory.create(PostTypeItem.EMPTY, StatePolicy.DEFAULT);
        textTypeState = StateFactory.create(PostTypeItem.EMPTY, StatePolicy.DEFAULT);
        linkTypeState = StateFactory.create(PostTypeItem.EMPTY, StatePolicy.DEFAULT);
        articleTypeState = StateFactory.create(PostTypeItem.EMPTY, StatePolicy.DEFAULT);

        // Posting counts as enabled when there is no board, or when the board does not disable it.
        boolean isPostingEnabled = (board == null || !board.isPostingDisabled());

        // Without a board every type is allowed. Example: a board with posting enabled whose mask
        // holds only IMAGE and LINK allows those two and disables video, text and article.
        int postTypes = (board != null) ? board.getPostTypes() : PostType.ALL;

        // A board with posting disabled makes all five flags false, whatever its mask holds.
        boolean isImageTypeAllowed = (isPostingEnabled && Flags.contains(postTypes, PostType.IMAGE));
        boolean isVideoTypeAllowed = (isPostingEnabled && Flags.contains(postTypes, PostType.VIDEO));
        boolean isTextTypeAllowed = (isPostingEnabled && Flags.contains(postTypes, PostType.TEXT));
        boolean isLinkTypeAllowed = (isPostingEnabled && Flags.contains(postTypes, PostType.LINK));
        boolean isArticleTypeAllowed = (isPostingEnabled && Flags.contains(postTypes, PostType.ARTICLE));

        // The third argument picks one of two resource IDs by whether the type is allowed; the
        // fourth is fixed for each type.
        imageTypeState.setValue(new PostTypeItem(
            PostType.IMAGE,
            isImageTypeAllowed,
            isImageTypeAllowed ? 2131231286 : 2131231285,
            2131952648
        ));

        videoTypeState.setValue(new PostTypeItem(
            PostType.VIDEO,
            isVideoTypeAllowed,
            isVideoTypeAllowed ? 2131231292 : 2131231291,
            2131952652
        ));

        textTypeState.setValue(new PostTypeItem(
            PostType.TEXT,
            isTextTypeAllowed,
            isTextTypeAllowed ? 2131231290 : 2131231289,
            2131952650
        ));

        linkTypeState.setValue(new PostTypeItem(
            PostType.LINK,
            isLinkTypeAllowed,
            isLinkTypeAllowed ? 2131231288 : 2131231287,
            2131952646
        ));

        articleTypeState.setValue(new PostTypeItem(
            PostType.ARTICLE,
            isArticleTypeAllowed,
            isArticleTypeAllowed ? 2131231284 : 2131231283,
            2131952643
        ));
    }

    public final void selectPostType(PostType type) {
        ArgChecks.checkNotNullParameter("type", type);

        // No check against the allowed flags is made here, so a disabled type is still handed to
        // the task.
        CoroutineHelpers.launch(this, null, null, new SelectPostTypeTask(this, type, null), 3);
    }
}
