/*
 * Uploads the image at the screen model's path and reports progress to CommentImageView.
 * updatePath and startLoading set loadState and, when needed, call subscribeMedia. The upload's
 * result sets loadState again and updates the view; on success it also hands the UploadedImage to
 * the view's listener. A single disposable holds the current upload, so starting a new upload or
 * closing disposes the old one, and only the latest result reaches the view.
 */
package `is`.mdk.app.f_post.post.comment_image

import javax.inject.Inject
import loadstate.LoadStates
import `in`.UploadedImage
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import upload.MediaUploader

class CommentImagePresenter @Inject constructor(
    basePresenterDependency: BasePresenterDependency,
    private val mediaInteractor: MediaUploader
) : BasePresenter<CommentImageView>(basePresenterDependency) {
    private var disposable: Disposable = Disposables.empty()
    private val screenModel = CommentImageScreenModel()

    private fun subscribeMedia() {
        disposable.dispose()
        disposable = subscribeIoHandleError(
            mediaInteractor.uploadImage(screenModel.path),
            { onMediaLoaded(it) },
            { onMediaError(it) })
    }

    private fun onMediaLoaded(uploadedImage: UploadedImage) {
        screenModel.loadState = LoadStates.loadFeature
        view.showLoadState(screenModel.loadState)
        view.onImageLoadedListener(uploadedImage)
    }

    /**
     * The throwable is not used. The view shows its error state, and startLoading retries with the
     * same path.
     */
    private fun onMediaError(throwable: Throwable) {
        screenModel.loadState = LoadStates.loadHandler
        view.showLoadState(screenModel.loadState)
    }

    fun close() {
        disposable.dispose()
        view.onImageClosedListener()
        view.clearImage()
    }

    fun updatePath(path: String, processed: Boolean) {
        screenModel.path = path
        screenModel.loadState = if (processed) LoadStates.loadFeature else LoadStates.emptyLoadState
        view.renderScreenModel(screenModel)
        // A processed path needs no upload, so any upload still running for an earlier path is
        // disposed.
        if (!processed) {
            subscribeMedia()
        } else {
            disposable.dispose()
        }
    }

    fun startLoading() {
        screenModel.loadState = LoadStates.emptyLoadState
        view.showLoadState(screenModel.loadState)
        subscribeMedia()
    }
}
