/*
 * Renders a post's title header in a feed list, optionally with a link preview block. Each bind
 * sets the title through setTextOrHide and then branches on isLinkPreviewVisible. The preview
 * branch shows the container, fills the preview text and sets the title's right padding. The plain
 * branch hides the container and sets only the bottom padding. Click handlers are rebound last:
 * tapping the row sends postId to the feed callback, and tapping the preview sends linkTargetUrl
 * to onShareClick.
 */
package app.feed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.feed.state.PostTitleViewState
import app.resource.Dimens
import app.resource.PinIcon
import app.ui.binding6.HeaderBinding
import androidx.core.view.updatePadding as setPadding
import app.view.setTextOrHide
import callbacks.ClickCallbacks
import callbacks.LinkCallbacks
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import request.RequestBuilder as GenericRequestBuilder
import request.ImageLoader
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class TitleBlockController(
    private val linkClickListener: LinkCallbacks,
    private val feedClickListener: ClickCallbacks,
) :
    BindingDelegate<PostTitleViewState, TitleBlockController.TitleBlockViewHolder>() {

    /**
     * Keyed by postId, so the id stays the same when other header fields change; a null item gives
     * the suffix null.
     */
    override fun getItemId(item: PostTitleViewState?): String = "TitleBlockController${item?.postId}"

    override fun createViewHolder(parent: ViewGroup?): TitleBlockViewHolder =
        TitleBlockViewHolder(
            HeaderBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )

    inner class TitleBlockViewHolder(private val binding: HeaderBinding) :
        ItemController<PostTitleViewState>(binding.root) {

        // Read once per holder, since a holder's itemView, and so its resources, stays the same
        // for the holder's whole life.
        private val resources = itemView.resources

        // Returns titleBottomPadding in pixels when hasPadding is true, otherwise 0.
        private fun bottomPadding(hasPadding: Boolean): Int =
            if (hasPadding) resources.getDimensionPixelSize(Dimens.titleBottomPadding) else 0

        // This runs on every bind so the lambdas capture the current state; otherwise a recycled
        // holder would report the previous post's id or URL.
        private fun bindClickListeners(titleViewState: PostTitleViewState) {
            itemView.setOnClickListener { feedClickListener.onClick(titleViewState.postId) }

            binding.postViewLinkPreviewContainer.setOnClickListener {
                linkClickListener.onShareClick(
                    titleViewState.linkTargetUrl
                )
            }
        }

        override fun bind(titleViewState: PostTitleViewState) {
            binding.postViewTitleTv.setTextOrHide(titleViewState.title)

            if (titleViewState.isLinkPreviewVisible) {
                binding.postViewLinkPreviewContainer.visibility = View.VISIBLE

                val context = itemView.context.applicationContext

                var requestBuilder: GenericRequestBuilder = ImageLoader.with(context)
                    .url(titleViewState.linkPreviewCoverUrl)
                    .error(PinIcon.linkPreviewError)
                    .crossFade()
                    .reset()
                    .centerCrop()
                    .preview(resources.getDimensionPixelSize(Dimens.linkPreviewImageSize))

                requestBuilder.clear(binding.postViewLinkPreviewIv)
                binding.textTop.text = titleViewState.linkPreviewUrlText

                // Only the right padding is set in this branch; the other branch sets only the
                // bottom padding.
                binding.postViewTitleTv.setPadding(right = resources.getDimensionPixelSize(Dimens.titleRightPadding))

                // The link icon is hidden when isLinkPlaceholderVisible is true and shown
                // otherwise. Both cases are written on every bind so a reused view does not keep
                // the old value.
                binding.postViewLinkPreviewLinkIv.visibility =
                    if (titleViewState.isLinkPlaceholderVisible) View.GONE else View.VISIBLE
            } else {
                binding.postViewLinkPreviewContainer.visibility = View.GONE
                // Without a preview, the title gets bottom padding only when the post has media;
                // for example, hasMediaItems false gives 0.
                binding.postViewTitleTv.updatePadding(bottom = bottomPadding(titleViewState.hasMediaItems))
            }

            bindClickListeners(titleViewState)
        }
    }
}
