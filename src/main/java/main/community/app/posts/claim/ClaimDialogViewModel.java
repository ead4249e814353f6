/*
 * Holds the state of a claim dialog aimed at a post, a comment or another target, taken from the
 * saved-state keys "source", "id" and "pagingKey". createClaimRequest picks a request type from
 * the source and the currently selected reason. submitClaim hands that request to
 * postsInteractor.claimRequests and then passes a new j_2 bound to this view model to C_2.v;
 * loadClaimData does the same with zg.l. handleError turns a CommentClaimException into a
 * resubmission with isError set to true and sends every other error to the base class. The reason
 * field is read only when a request is built, so it must be set before submitting.
 */
package main.community.app.posts.claim;

import interactors.PostsInteractor;
import interactors.UsersInteractor;
import interactors.CommentInteractor;

import requests.ClaimRequest;

import claims.ClaimReason;
import claims.ClaimSource;
import claims.PostClaimRequest;

import ab.C_2;

import viewmodels.BaseViewModel;

import androidx.lifecycle.M_2;
import androidx.lifecycle.SavedStateHandle;

import cb.g_2;

import db.d_2;
import db.g0_2;

import claimrequests.CommentClaimRequest;
import claimrequests.DefaultClaimRequest;

import main.community.app.network.comment.exception.CommentClaimException;

import zg.j_2;

public final class ClaimDialogViewModel extends BaseViewModel {
    public final PostsInteractor postsInteractor;
    public final CommentInteractor commentInteractor;
    public final UsersInteractor usersInteractor;

    public final ClaimSource source;
    public final String pagingKey;
    /**
     * Used only for COMMENT requests, where it is narrowed to int. Ids above Integer.MAX_VALUE
     * therefore wrap.
     */
    public final long targetId;
    public final M_2 isPostSource;
    public final g_2 submitChannel;
    public final d_2 submitFlow;
    public final g_2 loadChannel;
    public final d_2 loadFlow;
    /**
     * Starts as UNKNOWN. Any value other than BREAK_BOARD_RULES counts as not a board-rules
     * reason.
     */
    public ClaimReason reason;

    public ClaimDialogViewModel(SavedStateHandle savedStateHandle, PostsInteractor postsInteractor, CommentInteractor commentInteractor, UsersInteractor usersInteractor) {
        this.postsInteractor = postsInteractor;
        this.commentInteractor = commentInteractor;
        this.usersInteractor = usersInteractor;

        this.source = (ClaimSource) vj.d_2.r(savedStateHandle, "source");
        // The stored value is read as a Number and widened with longValue, so any boxed numeric
        // type works. A null under "id" throws NullPointerException.
        Number number = (Number) vj.d_2.r(savedStateHandle, "id");
        this.targetId = number.longValue();
        this.pagingKey = (String) vj.d_2.r(savedStateHandle, "pagingKey");
        M_2 postSourceLiveData = new M_2();
        this.isPostSource = postSourceLiveData;
        this.submitChannel = a.a_2.a(-2, 6, null);
        this.submitFlow = g0_2.r(this.submitChannel);
        this.loadChannel = a.a_2.a(-2, 6, null);
        this.loadFlow = g0_2.r(this.loadChannel);
        this.reason = ClaimReason.UNKNOWN;
        // isPostSource gets, through k, whether source is POST. This class sets it only once, here
        // in the constructor.
        postSourceLiveData.k(this.source == ClaimSource.POST);
    }

    @Override
    public final void handleError(Throwable throwable) {
        if (throwable instanceof CommentClaimException) {
            // A CommentClaimException never reaches the base handler. A request with isError true
            // is built for the same source and goes through submitClaim again.
            submitClaim(createClaimRequest(true));
        } else {
            super.handleError(throwable);
        }
    }

    public final ClaimRequest createClaimRequest(boolean isError) {
        // Only the POST branch uses this flag. For example, reason SPAM (any value but
        // BREAK_BOARD_RULES) yields true, and BREAK_BOARD_RULES yields false.
        boolean notBoardRulesReason = reason != ClaimReason.BREAK_BOARD_RULES;
        ClaimRequest request;
        // COMMENT requests carry the target id, POST requests carry the reason flag, and any other
        // source gets a DefaultClaimRequest. A null source throws NullPointerException at the enum
        // switch.
        switch (source) {
            case POST:
                request = new PostClaimRequest(notBoardRulesReason, isError);
                break;
            case COMMENT:
                request = new CommentClaimRequest((int) targetId, isError);
                break;
            default:
                request = new DefaultClaimRequest(isError);
                break;
        }
        return request;
    }

    public final void submitClaim(ClaimRequest request) {
        PostsInteractor postsInteractor = this.postsInteractor;
        // The request is handed to claimRequests before the j_2 work is started.
        postsInteractor.claimRequests.c(request);

        C_2.v(this, null, null, new j_2(this, null), 3);
    }

    public final void loadClaimData() {
        C_2.v(this, null, null, new zg.l(this, null), 3);
    }
}
