/*
 * Backs the dialog that deletes a post from a board, taking the post, paging key, delete options
 * and duration from the saved state. It exposes an event holder and a flow read from a channel,
 * and routes errors through the base handler, the delete options' own handler and a follow-up
 * error routine.
 */
package main.community.app.posts.delete;

import Fg.HandleErrorRoutine;

import Hb.Post;

import Pa.ArgChecks;

import Re.PostsInteractor;

import Sj.Duration;

import a.ChannelsKt;

import ab.CoroutineBuildersKt;

import ad.BaseViewModel;

import androidx.lifecycle.M_2;
import androidx.lifecycle.SavedStateHandle;

import cb.g_2;

import db.g0_2;

import main.community.app.network.posts.exception.PostDeleteCausesException;

import qf.DeleteOptions;

import vj.SavedStateHandleKt;

public final class DeletePostFromBoardViewModel extends BaseViewModel {
    public final g_2 channel;
    public final DeleteOptions deleteOptions;
    public boolean deleting;
    public final Duration duration;
    public final db.d_2 flow;
    public final M_2 mutableEvents;
    public final M_2 events;
    public final PostsInteractor postsInteractor;
    public final Post post;
    public final String pagingKey;

    public DeletePostFromBoardViewModel(SavedStateHandle savedStateHandle, PostsInteractor postsInteractor) {
        super();
        ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParameter("postsInteractor", postsInteractor);
        this.postsInteractor = postsInteractor;
        // The post, paging key and delete options are read with SavedStateHandleKt.get, while
        // duration is read directly through the handle's b method.
        this.post = (Post) SavedStateHandleKt.get(savedStateHandle, "post");
        this.pagingKey = (String) SavedStateHandleKt.get(savedStateHandle, "pagingKey");
        this.deleteOptions = (DeleteOptions) SavedStateHandleKt.get(savedStateHandle, "deleteOptions");
        this.duration = (Duration) savedStateHandle.b("duration");
        this.mutableEvents = new M_2();
        // Events and mutableEvents refer to the same object.
        this.events = this.mutableEvents;
        this.channel = ChannelsKt.Channel$default(-2, 6, null);
        // The flow is built once from the channel, so values sent to the channel surface on this
        // flow.
        this.flow = g0_2.r(this.channel);
    }

    @Override
    public void handleError(Throwable th) {
        ArgChecks.checkNotNullParameter("throwable", th);
        // A PostDeleteCausesException is swallowed completely: neither the base handler, the
        // delete options' handler nor the error routine runs for it.
        if (th instanceof PostDeleteCausesException) {
            return;
        }
        super.handleError(th);
        // For every other error the base handler runs first, then the caller-supplied error
        // handler, and finally a coroutine running HandleErrorRoutine is launched in this view
        // model's scope.
        this.deleteOptions.errorHandler().invoke(th);
        CoroutineBuildersKt.launch$default(this, null, null, new HandleErrorRoutine(this, null), 3);
    }
}
