package app.ui.posttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.bundle.bundleOf
import app.post.PostType
import app.resource.LabelColor
import app.resource.PinIcon
import app.resource.ThemeStyle
import app.ui.base.BaseBottomSheetFragment
import app.ui.binding6.PostToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class PostTypeBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: PostToolbarBinding
    private val themeResId = ThemeStyle.bottomSheet
    private var callback: PostTypeCallback? = null

    companion object Factory {

        /**
         * Creates a new instance of [PostTypeBottomSheet].
         */
        fun newInstance(isPostingDisabled: Boolean, availablePostTypes: List<PostType>): PostTypeBottomSheet {
            return PostTypeBottomSheet().apply {
                // Keys must match the ones read in updateOptionViews.
                a2(
                    bundleOf(
                        "isPostingDisabled" to isPostingDisabled,
                        "availablePostTypes" to availablePostTypes
                    )
                )
            }
        }

        /**
         * Creates a new instance of [PostTypeBottomSheet] without arguments.
         */
        fun create(): PostTypeBottomSheet = PostTypeBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PostToolbarBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Uses the bottom sheet theme so the dialog is styled to match.
        return BottomSheetDialog(this.S1(), themeResId)
    }

    /**
     * The callback lives only in this field, so it must be set again after the fragment is
     * recreated.
     */
    fun setCallback(callback: PostTypeCallback) {
        this.callback = callback
    }

    /** On view created. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the binding is inflated in onCreateView, since it reads binding.
        updateOptionViews()
        bindClickListeners()
    }

    /**
     * Updates the option views based on arguments.
     */
    private fun updateOptionViews() {
        // Missing or empty arguments leave every button in its layout default.
        if (L() == null) {
            return
        }
        val arguments = L()
        if (arguments != null && arguments.isEmpty) {
            return
        }

        val isPostingDisabled = R1().getBoolean("isPostingDisabled")
        // Anything other than a List yields null, which disables every type below.
        val availablePostTypes = when (val value = R1().getSerializable("availablePostTypes")) {
            is List<*> -> value as List<PostType>
            else -> null
        }

        // A type is enabled only when posting is allowed and the list contains it; a null list
        // disables all.
        val isImageEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.IMAGE) == true
        val isVideoEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.VIDEO) == true
        val isTextEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.TEXT) == true
        val isLinkEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.LINK) == true
        val isArticleEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.ARTICLE) == true

        binding.run {
            imageButton.isEnabled = isImageEnabled
            videoButton.isEnabled = isVideoEnabled
            textButton.isEnabled = isTextEnabled
            linkButton.isEnabled = isLinkEnabled
            articleButton.isEnabled = isArticleEnabled

            imageButton.isEnabled = isImageEnabled
            videoButton.isEnabled = isVideoEnabled
            textButton.isEnabled = isTextEnabled
            linkButton.isEnabled = isLinkEnabled
            articleButton.isEnabled = isArticleEnabled

            imageButton.setImageResource(
                if (isImageEnabled) PinIcon.imageEnabled else PinIcon.imageDisabled
            )
            videoButton.setImageResource(
                if (isVideoEnabled) PinIcon.videoEnabled else PinIcon.videoDisabled
            )
            textButton.setImageResource(
                if (isTextEnabled) PinIcon.textEnabled else PinIcon.textDisabled
            )
            linkButton.setImageResource(
                if (isLinkEnabled) PinIcon.linkEnabled else PinIcon.linkDisabled
            )
            articleButton.setImageResource(
                if (isArticleEnabled) PinIcon.articleEnabled else PinIcon.articleDisabled
            )

            imageLabel.setTextColor(
                ContextCompat.getColor(S1(), if (isImageEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            videoLabel.setTextColor(
                ContextCompat.getColor(S1(), if (isVideoEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            textLabel.setTextColor(
                ContextCompat.getColor(S1(), if (isTextEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            linkLabel.setTextColor(
                ContextCompat.getColor(S1(), if (isLinkEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            articleLabel.setTextColor(
                ContextCompat.getColor(S1(), if (isArticleEnabled) LabelColor.enabled else LabelColor.disabled)
            )
        }
    }

    /**
     * Binds click listeners on views.
     */
    private fun bindClickListeners() {
        binding.run {
            closeButton.setOnClickListener { onDismissClicked(it) }
            imageButton.setOnClickListener { onImageClicked(it) }
            videoButton.setOnClickListener { onVideoClicked(it) }
            textButton.setOnClickListener { onTextClicked(it) }
            linkButton.setOnClickListener { onLinkClicked(it) }
            articleButton.setOnClickListener { onArticleClicked(it) }
        }
    }

    /**
     * On dismiss [view] button clicked.
     */
    private fun onDismissClicked(view: View) {
        v2()
    }

    /**
     * On image [view] button clicked.
     */
    private fun onImageClicked(view: View) {
        // Notifies the callback first, then dismisses; with no callback set the sheet still
        // closes.
        callback?.onPostTypeSelected(PostType.IMAGE)
        v2()
    }

    /**
     * On video [view] button clicked.
     */
    private fun onVideoClicked(view: View) {
        callback?.onPostTypeSelected(PostType.VIDEO)
        v2()
    }

    /**
     * On text [view] button clicked.
     */
    private fun onTextClicked(view: View) {
        callback?.onPostTypeSelected(PostType.TEXT)
        v2()
    }

    /**
     * On link [view] button clicked.
     */
    private fun onLinkClicked(view: View) {
        callback?.onPostTypeSelected(PostType.LINK)
        v2()
    }

    /**
     * On article [view] button clicked.
     */
    private fun onArticleClicked(view: View) {
        callback?.onPostTypeSelected(PostType.ARTICLE)
        v2()
    }
}
