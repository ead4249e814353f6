/*
 * Backs the dialog that hides, unhides or reports a post and blocks its author, reading the post
 * id, paging key, author id and hidden flag from the saved state. Four channels, one each for
 * hide, report, unhide and block, are each exposed as a read-only flow built from that channel.
 * Errors pass to the base handler and then start a HideRoutine coroutine in this view model's
 * scope.
 */
package main.community.app.posts.hide;

import Pa.ArgChecks;

import Pg.HideRoutine;

import Re.BoardInteractor;
import Re.PostsInteractor;
import Re.UsersInteractor;

import a.ChannelsKt;

import ab.CoroutineBuildersKt;

import ad.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import cb.g_2;

import db.d_2;
import db.g0_2;

import vj.SavedStateHandleKt;

public final class HideDialogViewModel extends BaseViewModel {
    public final int authorId;
    public final BoardInteractor boardInteractor;
    public final g_2 blockChannel;
    public final d_2 blockFlow;
    public final g_2 hideChannel;
    public final d_2 hideFlow;
    public final int isHidden;
    public final PostsInteractor postsInteractor;
    public final int postId;
    public final String pagingKey;
    public final g_2 reportChannel;
    public final d_2 reportFlow;
    public final g_2 unhideChannel;
    public final d_2 unhideFlow;
    public final UsersInteractor usersInteractor;

    public HideDialogViewModel(SavedStateHandle savedStateHandle, PostsInteractor postsInteractor, UsersInteractor usersInteractor, BoardInteractor boardInteractor) {
        super();
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
        ArgChecks.checkNotNullParameter("boardInteractor", boardInteractor);
        this.postsInteractor = postsInteractor;
        this.usersInteractor = usersInteractor;
        this.boardInteractor = boardInteractor;
        // Post id and author id are stored as Number values in the saved state and narrowed to int
        // here.
        this.postId = ((Number) SavedStateHandleKt.get(savedStateHandle, "postId")).intValue();
        this.pagingKey = (String) SavedStateHandleKt.get(savedStateHandle, "pagingKey");
        this.authorId = ((Number) SavedStateHandleKt.get(savedStateHandle, "authorId")).intValue();
        // The hidden value is read through SavedStateHandleKt.getInt with only the handle, unlike
        // the keyed reads above.
        this.isHidden = SavedStateHandleKt.getInt(savedStateHandle);
        // Every channel is created with the same arguments and wrapped into its flow once, so
        // sends on a channel appear only on its paired flow.
        this.hideChannel = ChannelsKt.Channel$default(-2, 6, null);
        this.hideFlow = g0_2.r(this.hideChannel);
        this.reportChannel = ChannelsKt.Channel$default(-2, 6, null);
        this.reportFlow = g0_2.r(this.reportChannel);
        this.unhideChannel = ChannelsKt.Channel$default(-2, 6, null);
        this.unhideFlow = g0_2.r(this.unhideChannel);
        this.blockChannel = ChannelsKt.Channel$default(-2, 6, null);
        this.blockFlow = g0_2.r(this.blockChannel);
    }

    @Override
    public void handleError(Throwable th) {
        // No error type is skipped here: the base handler always runs first, then a coroutine
        // running HideRoutine is launched in this view model's scope.
        ArgChecks.checkNotNullParameter("throwable", th);
        super.handleError(th);
        CoroutineBuildersKt.launch$default(this, null, null, new HideRoutine(this, null), 3);
    }
}
