/*
 * Builds the header row of a post, showing the pinned badge, the community or author avatar, the
 * author name, a label, the creation time and a subscribe button, and sends taps to the
 * constructor callbacks. Each holder keeps its last bound view state, so the listeners set once in
 * init always act on the post shown now. A non-empty community url marks a community post; that
 * choice decides the avatar, the label, the tap target and the subscribe button. A subscribe tap
 * sets a flag on the controller, shared by all its holders, that changes how a subscribed
 * community's button is drawn on later binds.
 */
package app.feed.post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding3.ProfileHeaderBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import app.post.Post
import post.menu.PostActionPopupMenuViewState
import postres.DrawableIds
import app.post2.ResIds
import app.time.TimeFormatter

class PostAuthorItemController(private val onAuthorClickAction: (User) -> Unit,
                               private val onCommunityClickAction: (Tag) -> Unit,
                               private val onSubscribeClickAction: (Tag, Boolean) -> Unit,
                               private val onCloseClickAction: () -> Unit,
                               private val onShowMenu: (Post, PostActionPopupMenuViewState) -> Unit) :
    BindingDelegate<AuthorItemViewState, PostAuthorItemController.AuthorViewHolder>() {
    // Set after a subscribe tap, so a subscribed community keeps showing its button instead of hiding it
    private var subscribePending = false
    override fun createViewHolder(parent: ViewGroup): AuthorViewHolder =
        AuthorViewHolder(ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class AuthorViewHolder(private val binding: ProfileHeaderBinding) :
        ItemController<AuthorItemViewState>(binding.root) {
        // Assigned at the start of bind; a tap before the first bind would throw, since a lateinit
        // property cannot be read before it is set.
        private lateinit var viewState: AuthorItemViewState

        init {
            binding.backButton.setOnClickListener { onCloseClickAction() }
            binding.editButton.setOnClickListener { onShowMenu(viewState.post, viewState.menu) }
            binding.countText.setOnClickListener { onAuthorClickAction(viewState.post.author) }
            // A community post sends the tap to the community and any other post to the author;
            // the nickname listener below uses the same rule.
            binding.coverImage.setOnClickListener {
                if (viewState.post.community.url.isNotEmpty()) {
                    onCommunityClickAction(viewState.post.community)
                } else {
                    onAuthorClickAction(viewState.post.author)
                }
            }
            binding.nicknameText.setOnClickListener {
                if (viewState.post.community.url.isNotEmpty()) {
                    onCommunityClickAction(viewState.post.community)
                } else {
                    onAuthorClickAction(viewState.post.author)
                }
            }
            // The flag is set before the callback, which asks for the opposite of the current
            // state, so a community with isSubscribed false sends true.
            binding.shareButton.setOnClickListener {
                subscribePending = true
                onSubscribeClickAction(viewState.post.community, !viewState.post.community.isSubscribed)
            }
        }

        override fun bind(viewState: AuthorItemViewState) {
            this.viewState = viewState
            val post = viewState.post
            val user = post.author
            val tag = post.community

            with(binding.badgeImage) {
                visibility = if (post.isPinned) View.VISIBLE else View.GONE
            }
            // Community posts show the community avatar with a border and an icon chosen by
            // isClosed; that icon is visible only when minCoinsToPost is above zero, so a value of
            // 0 hides it.
            if (tag.url.isNotEmpty()) {
                binding.coverImage.setAvatarUrlWithBorder(tag.avatarPreviewUrl,
                                                             0,
                                                             post.awards.isNotEmpty())
                binding.avatar.setImageResource(if (tag.isClosed()) DrawableIds.closedIcon else DrawableIds.openIcon)
                binding.avatar.isVisible = tag.minCoinsToPost > 0
            } else {
                binding.coverImage.setAvatarUrl(user.avatarPreviewUrl)
                binding.avatar.isVisible = false
            }
            binding.countText.text = user.name
            binding.nicknameText.text = if (tag.url.isNotEmpty()) {
                itemView.context.getString(ResIds.communityLabel, tag.url)
            } else {
                itemView.context.getString(ResIds.authorLabel, user.name)
            }
            binding.linkText.text = TimeFormatter.formatAbsolute(itemView.context, post.dateCreated)
            // Four outcomes: no community or subscribed without a pending tap leaves the button
            // invisible but still taking space; subscribed after a tap shows the pending icon; not
            // subscribed shows the subscribe icon.
            if (tag.url.isEmpty()) {
                binding.shareButton.isInvisible = true
            } else {
                binding.shareButton.isInvisible = false
                if (tag.isSubscribed && !subscribePending) {
                    binding.shareButton.isInvisible = true
                } else if (tag.isSubscribed && subscribePending) {
                    binding.shareButton.setImageResource(DrawableIds.pendingSubscribedIcon)
                } else {
                    binding.shareButton.setImageResource(DrawableIds.subscribeIcon)
                }
            }
        }
    }

    /**
     * The class name suffix keeps this id apart from the ids other controllers build from the same
     * post id.
     */
    override fun getItemId(viewState: AuthorItemViewState): String =
        "${viewState.post.id}PostAuthorItemController"
}
