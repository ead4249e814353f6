/*
 * Shows a bottom-sheet dialog with a feed's rules and details text, both with clickable web links,
 * and a footer with the source URL and a close button. newInstance packs the three strings into
 * the arguments bundle. onViewCreated reads them back and hides empty sections, and the show
 * listener set in onCreateDialog resizes and expands the sheet. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.feed.rules

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import app.board.layout.NestedScrollBinding
import app.view.LinkifyHelper
import app.view.Linkifier
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import res.IdRes
import res.StringRes
import res.ThemeRes

class RulesDialogFragment : BaseBottomSheetDialogFragment() {

    private var _binding: NestedScrollBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = requireNotNull(_binding)

    private val dialogTheme: Int = ThemeRes.bottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), dialogTheme).also {
            // Each time the dialog is shown, adjustSheetHeight resizes and expands its sheet.
            it.setOnShowListener(::onDialogShow)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NestedScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rules = requireArguments().getRules()
        val details = requireArguments().getDetails()

        // Empty strings, including missing arguments, pick the branch. Both empty shows only the
        // empty-state view, one empty hides just that section, and neither empty keeps everything
        // visible.
        when {
            rules.isEmpty() && details.isEmpty() -> {
                binding.content.visibility = View.GONE
                binding.emptyContent.visibility = View.VISIBLE
            }

            rules.isEmpty() -> {
                binding.rulesContent.visibility = View.GONE
            }

            details.isEmpty() -> {
                binding.descriptionContent.visibility = View.GONE
            }
        }

        binding.footerBinding.footerText.text = getString(
            StringRes.sourceUrl,
            requireArguments().getUrl()
        )

        binding.descriptionText.text = details
        binding.rulesText.text = rules

        val linkifier = Linkifier()
        // Web URLs in both texts are registered with one Linkifier, which LinkifyHelper then
        // applies to each view.
        with(linkifier) {
            addLinks(binding.descriptionText, Linkify.WEB_URLS)
            addLinks(binding.rulesText, Linkify.WEB_URLS)
        }
        LinkifyHelper.linkify(linkifier, binding.descriptionText, requireContext())
        LinkifyHelper.linkify(linkifier, binding.rulesText, requireContext())

        linkifier.onLinkClick = { link ->
            // Link clicks need no extra handling here.
        }

        binding.footerBinding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onDialogShow(di: DialogInterface) {
        adjustSheetHeight(di as BottomSheetDialog)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // Stretches the sheet to the window height without system bars and expands it.
    private fun adjustSheetHeight(dialog: BottomSheetDialog) {
        val containerLayout =
            dialog.findViewById<FrameLayout>(IdRes.bottomSheet) ?: return
        val containerBehavior = BottomSheetBehavior.from(containerLayout)
        val containerLayoutParams = containerLayout.layoutParams

        val activity = requireActivity()
        // On API 30 and later the height is the window bounds minus system-bar insets, counted
        // even while the bars are hidden. Older versions use the deprecated display metrics
        // height.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics().apply {
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(this)
            }
            displayMetrics.heightPixels
        }
        containerLayoutParams?.height = height
        // Assigning the params back makes the new height take effect; editing the object alone
        // would not request a layout.
        containerLayout.layoutParams = containerLayoutParams
        // The expanded state opens the sheet at the full height set above instead of its peek
        // height.
        containerBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        fun newInstance(details: String, rules: String, url: String): RulesDialogFragment {
            val dialog = RulesDialogFragment()
            // Arguments go through the shared Bundle helpers, so the keys match what onViewCreated
            // reads.
            dialog.arguments = Bundle().apply {
                putDetails(details)
                putRules(rules)
                putUrl(url)
            }
            return dialog
        }
    }

}
