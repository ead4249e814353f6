/*
 * Shows a picked comment image with a close button and a tint overlay that carries a progress
 * indicator and error text. The host calls updatePath, which goes to the injected presenter; the
 * presenter calls back renderScreenModel, showLoadState, clearImage and the three listener
 * properties. Clicking the tint retries the upload through startLoading, and the close button
 * cancels it and clears the image. Focus changes on the image and on the tint both reach
 * onImageFocusChangeAction.
 */
package `is`.mdk.app.f_post.post.comment_image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.wang.avi.AVLoadingIndicatorView
import configurator.WidgetConfigurator
import corner.RoundedCorners
import values.AppDependencies
import com.bumptech.glide.Glide as GlideRequests
import javax.inject.Inject
import loadstate.LoadStates
import `in`.UploadedImage
import res.DimenIds
import app.post2.LayoutIds
import app.post2.ViewIds
import app.ui.screen.ScreenModelHost
import app.loadstate.LoadState
import mvpview.ScreenView

class CommentImageView(
    context: Context,
    attrs: AttributeSet?
) : ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView(context, attrs),
    ScreenModelHost<CommentImageScreenModel>,
    ScreenView {

    /**
     * This is read on clicks and in updatePath, so those must only happen after injection has set
     * it.
     */
    @Inject
    lateinit var presenter: CommentImagePresenter

    var onImageLoadedListener: (UploadedImage) -> Unit = {}
    var onImageClosedListener: () -> Unit = {}
    var onImageFocusChangeAction: (hasFocus: Boolean) -> Unit = {}

    /**
     * Each getter runs findViewById on every access; before inflate in init they find nothing.
     */
    private val commentImage: ImageView
        get() = findViewById(ViewIds.comment_image_iv)
    private val commentImageCloseButton: ImageButton
        get() = findViewById(ViewIds.comment_image_close_btn)
    private val commentImageErrorTextView: TextView
        get() = findViewById(ViewIds.comment_image_error_tv)
    private val commentImagePb: AVLoadingIndicatorView
        get() = findViewById(ViewIds.comment_image_pb)
    private val commentImageTintView: FrameLayout
        get() = findViewById(ViewIds.comment_image_tint_view)

    init {
        // Inflation must come before bindListeners, because bindListeners reaches the child views
        // through the lookup getters.
        inflate(context, LayoutIds.view_comment_image, this)
        init()
    }

    private fun init() {
        bindListeners()
    }

    private fun bindListeners() {
        commentImageTintView.setOnClickListener(::onTintClicked)
        commentImageCloseButton.setOnClickListener(::onCloseClicked)
        commentImage.setOnFocusChangeListener(::onImageFocusChanged)
        commentImageTintView.setOnFocusChangeListener(::onTintFocusChanged)
    }

    private fun onTintClicked(view: View) {
        presenter.startLoading()
    }

    private fun onCloseClicked(view: View) {
        presenter.close()
    }

    private fun onImageFocusChanged(view: View, hasFocus: Boolean) {
        onImageFocusChangeAction(hasFocus)
    }

    private fun onTintFocusChanged(view: View, hasFocus: Boolean) {
        onImageFocusChangeAction(hasFocus)
    }

    fun clearImage() {
        Glide.with(commentImage).clear(commentImage)
    }

    fun render(screenModel: CommentImageScreenModel) {
        renderScreenModel(screenModel)
    }

    /**
     * The presenter's updatePath calls this; it applies the load state before starting the image
     * load.
     */
    override fun renderScreenModel(screenModel: CommentImageScreenModel) {
        showLoadState(screenModel.loadState)
        loadImage(screenModel)
    }

    fun loadImage(screenModel: CommentImageScreenModel) {
        // Memory and disk caching are both off, so each call decodes the file at path again.
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap.
        GlideRequests.with(commentImage.context.applicationContext)
            .load(screenModel.path)
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .transform(
                        com.bumptech.glide.load.MultiTransformation(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            RoundedCorners(
                                radius = resources.getDimensionPixelOffset(DimenIds.comment_image_corner_radius)
                            )
                        )
                    )
            )
            .into(commentImage)
    }

    fun showLoadState(loadState: LoadState) {
        // loadFeature hides only the tint and leaves the error text and indicator as they were.
        // Any state other than these three leaves the views unchanged.
        if (loadState == LoadStates.loadFeature) {
            commentImageTintView.isGone = true
        } else if (loadState == LoadStates.loadHandler) {
            commentImageTintView.isVisible = true
            commentImageErrorTextView.isVisible = true
            commentImagePb.isGone = true
        } else if (loadState == LoadStates.emptyLoadState) {
            commentImageTintView.isVisible = true
            commentImageErrorTextView.isGone = true
            commentImagePb.isVisible = true
        }
    }

    fun updatePath(path: String, processed: Boolean) {
        presenter.updatePath(path, processed)
    }

    override fun createConfigurator(): WidgetConfigurator<*, *> {
        return AppDependencies.widgetScreenFactory().invoke(CommentImageView::class)
    }

    /**
     * Unlike renderScreenModel, this loads the image without applying the load state.
     */
    override fun bindScreenModel(screenModel: CommentImageScreenModel) {
        loadImage(screenModel)
    }

    override fun getPresenters(): Array<CommentImagePresenter> = arrayOf(presenter)

    override fun getName(): String = "CommentImageView"
}
