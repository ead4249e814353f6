/*
 * Drives the cause-selection sheet. On first load it fetches causes for the post's first tag and
 * adds one local cause at the end. On a tap it sends a delete request chosen by the route's delete
 * mode, and either outcome goes to the route's callback before the view is closed.
 */
package app.postdelete

import app.nav.DeleteMode
import app.nav.PostRoute
import app.post2.ResIds
import app.post3.PostFeedPresenter
import strings.StringsProvider
import deletion.DeletionCause
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class DeletePostPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val route: PostRoute,
    private val postInteractor: PostFeedPresenter,
    private val stringsProvider: StringsProvider
    ) : BasePresenter<DeletePostFromBoardView>(basePresenterDependency) {

    fun deletePost(item: DeletionCause) {
        val success = route.deleteOptions.successAction
        val error = route.deleteOptions.errorAction
        val post = route.post
        val mode = route.deleteOptions

        // SecondaryDeleteOptions removes the post from the feed by post and community id.
        // PrimaryDeleteOptions calls removePostAndRefetch, which also needs the author id. In both
        // cases the chosen cause's id is sent as the reason.
        val request = when (mode) {
            is DeleteMode.SecondaryDeleteOptions -> postInteractor.removeFromFeed(
                id = post.id,
                communityId = post.community.id,
                reason = item.id
            )
            is DeleteMode.PrimaryDeleteOptions -> postInteractor.removePostAndRefetch(
                communityId = post.community.id,
                authorId = post.author.id,
                postId = post.id,
                reason = item.id
            )
        }
        subscribeIoHandleError(
            request,
            { _ ->
                success(post)
                view.onPostDeleted()
            },
            {
                error(it)
                view.onPostDeleted()
            }
        )
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        // first() throws on an empty tag list, so the route's post must carry at least one tag.
        val tag = route.post.tags.first()

        subscribeIoHandleError(
            postInteractor.fetchPostDetails(tag.id).map {
                // A null items list is turned into an empty one first. Three fetched causes
                // therefore give four rows with the local one last, and none gives just the local
                // one, so the !! below cannot fail.
                it.copy(
                   items = (it.items.orEmpty() + listOf(DeletionCause(title = stringsProvider.getString(ResIds.extraDeletionCause))))
                )
                                                                     },
            { view.showCauses(it.items!!) },
            {}
        )
    }
}
