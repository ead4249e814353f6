/*
 * Shows a bottom sheet form for a link's title and web address, enabling submit only when the
 * title is non-empty and the address contains a URL match. A caller builds it through create with
 * an optional title and registers a callback with setOnSubmitListener. Tapping submit, or Done on
 * the address field while submit is enabled, passes both texts to that callback and dismisses the
 * sheet. When shown, the sheet is stretched to the window height and expanded. Shortly after the
 * view is created the title is prefilled and focus goes to whichever field needs input.
 */
package app.linkedit

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.util.PatternsCompat
import base.BaseSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R
import app.screen.FormBinding

class LinkEditFragment : BaseSheetFragment() {

    private val title: String? by route()

    private var _binding: FormBinding? = null

    /**
     * Kept only in a field, not in the arguments, so a fragment recreated by the system has no
     * callback until it is set again.
     */
    private var onSubmit: ((title: String, url: String) -> Unit)? = null

    private val dialogTheme = R.style.BottomSheetTheme

    /**
     * Usable only between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    private val binding: FormBinding
        get() = requireNotNull(_binding)

    /**
     * Both fields share this watcher, so every edit re-evaluates the submit button.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            updateSubmitButton()
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    /**
     * The action is consumed only when Done clicks an enabled submit button; other actions, or
     * Done on a disabled button, fall through to default handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
        if (v != null && actionId == EditorInfo.IME_ACTION_DONE) {
            val isClickable = binding.submitButton.isClickable
            if (isClickable) {
                binding.submitButton.performClick()
            }
            isClickable
        } else {
            false
        }
    }

    private fun updateSubmitButton() {
        // Example: title "Docs" with address "example.com" enables submit, and since
        // containsMatchIn is used, an address like "see example.com" does too; an empty title
        // disables it whatever the address.
        val isClickable = binding.titleEditText.text.isNotEmpty() &&
                PatternsCompat.WEB_URL.toRegex().containsMatchIn(binding.urlEditText.text)

        binding.submitButton.isClickable = isClickable
        val resId = if (isClickable) {
            R.drawable.bg_button_active
        } else {
            R.drawable.bg_button_inactive
        }
        binding.submitButton.setBackgroundResource(resId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), dialogTheme)

        // Expansion waits for the show event, when the sheet container can be found in the dialog.
        dialog.setOnShowListener { expandSheet(it as BottomSheetDialog) }

        return dialog
    }

    fun setOnSubmitListener(callback: ((title: String, url: String) -> Unit)?) {
        onSubmit = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the delayed task and the binding getter cannot reach a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleEditText.addTextChangedListener(textWatcher)
        binding.urlEditText.addTextChangedListener(textWatcher)
        binding.urlEditText.setOnEditorActionListener(editorActionListener)

        binding.submitButton.setOnClickListener {
            onSubmit?.invoke(
                binding.titleEditText.text.toString(),
                binding.urlEditText.text.toString()
            )
            dismiss()
        }
        // Runs after setOnClickListener, which makes the button clickable, so the initial state
        // matches the empty fields.
        updateSubmitButton()

        // Delayed by 100 ms; the null check skips the work if the view was destroyed in the
        // meantime.
        view.postDelayed({
            if (_binding == null) return@postDelayed
            // setText fires the text watcher, so the submit state is refreshed for the prefilled
            // title.
            binding.titleEditText.setText(title.orEmpty())

            // With no title the cursor and focus go to the end of the title field; with a title
            // they go to the end of the address field.
            if (title.isNullOrEmpty()) {
                binding.titleEditText.setSelection(binding.titleEditText.text.length)
                binding.titleEditText.requestFocus()
            } else {
                binding.urlEditText.setSelection(binding.urlEditText.text.length)
                binding.urlEditText.requestFocus()
            }
        }, 100)
    }

    private fun expandSheet(dialog: BottomSheetDialog) {
        // Without the sheet container no resizing or expansion happens.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

        // Stretch the sheet to the window height without system bars and expand it
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val activity = requireActivity()
        // On API 30 and newer the height is the window bounds minus the system bar insets, for
        // example 2400 − 100 − 50 = 2250 px; older versions use the display metrics height.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insetsIgnoringVisibility = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            windowMetrics.bounds.height() -
                    insetsIgnoringVisibility.top -
                    insetsIgnoringVisibility.bottom
        } else {
            val outMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(outMetrics)
            outMetrics.heightPixels
        }
        layoutParams?.height = height
        bottomSheet.layoutParams = layoutParams

        // Expanded after resizing so the sheet opens at the new full height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        // Must match the name of the title property, which reads its argument by that name
        private const val ARG_TITLE = "title"

        fun create(title: String?): LinkEditFragment {
            val fragment = LinkEditFragment()
            // A null title is stored as a null argument, which leaves the title field empty
            // through orEmpty.
            fragment.arguments = bundleOf(ARG_TITLE to title)
            return fragment
        }
    }
}

// The sheet's two fields, as FormBinding names them: the address first, then the text.
private val FormBinding.urlEditText: EditText get() = emailInput
private val FormBinding.titleEditText: EditText get() = passwordInput
