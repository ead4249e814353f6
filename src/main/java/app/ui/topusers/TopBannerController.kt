/*
 * Supplies the adapter with a clickable top-users banner row. The controller inflates the banner
 * layout into a view holder. Each holder forwards taps to the given callback and, on bind, posts
 * an update that shows a localized title with the model's avatar URLs.
 */
package app.ui.topusers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.TopBannerBundle
import app.binding5.UserTopBannerBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import app.main.StringIds
import app.view.getString
import `is`.mdk.app.base_ui.widget.user_top.UserTopBannerView

internal class TopBannerController(
    private val onClickAction: () -> Unit
) : BindingDelegate<TopUsersInfoUi, TopBannerController.TopBannerViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): TopBannerViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = UserTopBannerBinding.inflate(inflater, parent, false)

        return TopBannerViewHolder(binding)
    }

    /**
     * Every model maps to the same constant, so all items of this controller share one id.
     */
    override fun getItemId(topUsersInfoBundle: TopUsersInfoUi): String {
        return TAG
    }

    inner class TopBannerViewHolder(binding: UserTopBannerBinding) : ItemController<TopUsersInfoUi>(binding.root) {
        private var topUsersInfo: TopUsersInfoUi? = null
        /**
         * The binding's root must be a UserTopBannerView, otherwise this cast fails when the
         * holder is created.
         */
        private val bannerView = itemView as UserTopBannerView
        private val titleText = getString(StringIds.topBannerTitle)
        private val subtitleText = getString(StringIds.topBannerSubtitle)

        init {
            bannerView.setOnClickListener { onClickAction.invoke() }
        }

        override fun bind(model: TopUsersInfoUi) {
            this.topUsersInfo = model
            // The update runs later on the UI thread and uses this call's model, so after quick
            // rebinds the last posted update is shown.
            bannerView.post {
                val bundle = TopBannerBundle(
                    title = titleText,
                    avatarUrls = model.avatarUrls
                )
                bannerView.bindBundle(bundle)
            }
        }
    }

    private companion object {
        private const val TAG = "TopBannerController"
    }
}
