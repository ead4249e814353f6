package apis

import `is`.mdk.app.i_comment.CommentApi
import retrofit2.Retrofit

/**
 * Builds the CommentApi from the app's Retrofit.
 */
class CommentModule {

    fun provideCommentApi(retrofit: Retrofit): CommentApi = retrofit.create(CommentApi::class.java)
}
