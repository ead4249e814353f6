/*
 * A bottom sheet that lets the user pick one of five post types. The factory stores a
 * posting-disabled flag and the allowed types in the fragment arguments. Once the view is
 * inflated, updateOptionViews reads them to enable each option button and pick its icon and label
 * colour, and bindClickListeners then wires the buttons. A pick goes to the callback set through
 * setCallback, and the sheet then dismisses itself. The first button only dismisses.
 */
package app.ui.posttype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.post.PostType
import app.resource.LabelColor
import app.resource.PinIcon
import app.resource.ThemeStyle
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseBottomSheetFragment
import app.ui.binding6.PostToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class PostTypeBottomSheet : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PostToolbarBinding
    /**
     * Passed to the BottomSheetDialog in onCreateDialog.
     */
    private val themeResId = ThemeStyle.bottomSheet
    /**
     * While null, option clicks still dismiss the sheet but report nothing.
     */
    private var callback: PostTypeCallback? = null

    companion object Factory {

        /**
         * Creates a new instance of [PostTypeBottomSheet].
         */
        fun newInstance(isPostingDisabled: Boolean, availablePostTypes: List<PostType>): PostTypeBottomSheet {
            // The keys must match the ones read in updateOptionViews. The list is read back with
            // getSerializable, so it must be a serializable list.
            return PostTypeBottomSheet().apply {
                setArguments(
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
        // Passes false so the layout is not attached to the container, which the fragment does
        // itself with the returned root.
        binding = PostToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), themeResId)
    }

    /**
     * The callback lives only in this field, not in the arguments. A fragment recreated by the
     * system has no callback until this is called again.
     */
    fun setCallback(callback: PostTypeCallback) {
        this.callback = callback
    }

    /** On view created. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Options are configured before listeners are bound. Both need the binding set in
        // onCreateView.
        super.onViewCreated(view, savedInstanceState)
        updateOptionViews()
        bindClickListeners()
    }

    /**
     * Updates the option views based on arguments.
     */
    private fun updateOptionViews() {
        // With no arguments, for example when built by create(), the buttons keep their layout
        // defaults.
        if (getArguments() == null) {
            return
        }
        val arguments = getArguments()
        if (arguments != null && arguments.isEmpty) {
            return
        }

        // A missing flag reads as false, so posting counts as allowed.
        val isPostingDisabled = requireArguments().getBoolean("isPostingDisabled")
        // Any value that is not a List becomes null, which disables every option. The elements are
        // cast without being checked.
        val availablePostTypes = when (val value = requireArguments().getSerializable("availablePostTypes")) {
            is List<*> -> value as List<PostType>
            else -> null
        }

        // An option is on only if posting is allowed and the list contains its type. For example,
        // a false flag with [IMAGE, TEXT] enables the second and fourth buttons only, while a true
        // flag disables all five.
        val isImageEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.IMAGE) == true
        val isVideoEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.VIDEO) == true
        val isTextEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.TEXT) == true
        val isLinkEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.LINK) == true
        val isArticleEnabled = !isPostingDisabled && availablePostTypes?.contains(PostType.ARTICLE) == true

        binding.run {
            secondButton.isEnabled = isImageEnabled
            thirdButton.isEnabled = isVideoEnabled
            fourthButton.isEnabled = isTextEnabled
            fifthButton.isEnabled = isLinkEnabled
            sixthButton.isEnabled = isArticleEnabled

            secondButton.isEnabled = isImageEnabled
            thirdButton.isEnabled = isVideoEnabled
            fourthButton.isEnabled = isTextEnabled
            fifthButton.isEnabled = isLinkEnabled
            sixthButton.isEnabled = isArticleEnabled

            // Each button shows the enabled or disabled icon for its type.
            secondButton.setImageResource(
                if (isImageEnabled) PinIcon.imageEnabled else PinIcon.imageDisabled
            )
            thirdButton.setImageResource(
                if (isVideoEnabled) PinIcon.videoEnabled else PinIcon.videoDisabled
            )
            fourthButton.setImageResource(
                if (isTextEnabled) PinIcon.textEnabled else PinIcon.textDisabled
            )
            fifthButton.setImageResource(
                if (isLinkEnabled) PinIcon.linkEnabled else PinIcon.linkDisabled
            )
            sixthButton.setImageResource(
                if (isArticleEnabled) PinIcon.articleEnabled else PinIcon.articleDisabled
            )

            // Label colours follow the same flags, resolved against the current theme by
            // ContextCompat.
            secondLabel.setTextColor(
                ContextCompat.getColor(requireContext(), if (isImageEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            thirdLabel.setTextColor(
                ContextCompat.getColor(requireContext(), if (isVideoEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            fourthLabel.setTextColor(
                ContextCompat.getColor(requireContext(), if (isTextEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            fifthLabel.setTextColor(
                ContextCompat.getColor(requireContext(), if (isLinkEnabled) LabelColor.enabled else LabelColor.disabled)
            )
            sixthLabel.setTextColor(
                ContextCompat.getColor(requireContext(), if (isArticleEnabled) LabelColor.enabled else LabelColor.disabled)
            )
        }
    }

    /**
     * Binds click listeners on views.
     */
    private fun bindClickListeners() {
        binding.run {
            // Disabled buttons still get listeners here, but Android does not deliver clicks to
            // disabled views.
            firstButton.setOnClickListener { onDismissClicked(it) }
            secondButton.setOnClickListener { onImageClicked(it) }
            thirdButton.setOnClickListener { onVideoClicked(it) }
            fourthButton.setOnClickListener { onTextClicked(it) }
            fifthButton.setOnClickListener { onLinkClicked(it) }
            sixthButton.setOnClickListener { onArticleClicked(it) }
        }
    }

    /**
     * On dismiss [view] button clicked.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * On image [view] button clicked.
     */
    private fun onImageClicked(view: View) {
        // The callback runs before dismiss, so it sees the sheet still attached.
        callback?.onPostTypeSelected(PostType.IMAGE)
        dismiss()
    }

    /**
     * On video [view] button clicked.
     */
    private fun onVideoClicked(view: View) {
        callback?.onPostTypeSelected(PostType.VIDEO)
        dismiss()
    }

    /**
     * On text [view] button clicked.
     */
    private fun onTextClicked(view: View) {
        callback?.onPostTypeSelected(PostType.TEXT)
        dismiss()
    }

    /**
     * On link [view] button clicked.
     */
    private fun onLinkClicked(view: View) {
        callback?.onPostTypeSelected(PostType.LINK)
        dismiss()
    }

    /**
     * On article [view] button clicked.
     */
    private fun onArticleClicked(view: View) {
        callback?.onPostTypeSelected(PostType.ARTICLE)
        dismiss()
    }
}
