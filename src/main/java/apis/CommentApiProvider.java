package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_comment.CommentApi;
import retrofit2.Retrofit;

public final class CommentApiProvider implements DependencyProvider {

    /**
     * Builds the CommentApi from the graph's Retrofit by way of the module.
     */
    public static CommentApi provide(CommentModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideCommentApi(retrofit));
    }
}
