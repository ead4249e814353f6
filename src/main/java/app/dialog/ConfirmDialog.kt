/*
 * Shows a confirmation dialog from an inflated binding whose body is sized to 80% of the screen
 * width. The binding exists only from onCreateView to onDestroyView. onViewCreated wires three
 * buttons, and each one dismisses the dialog; the two action buttons first call the onConfirm or
 * onCancel lambda that the caller assigned.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding4.ImageButtonBinding

/**
 * Generic confirmation dialog
 */
class ConfirmDialog : DialogFragment() {

    /**
     * Set only between view inflation and onDestroyView. Accessing binding outside that window throws.
     */
    private var _binding: ImageButtonBinding? = null
    private val binding get() = requireNotNull(_binding)

    /**
     * Both callbacks default to no-ops, so the dialog can be shown without assigning either. The
     * click listeners read the property only when tapped, so a value assigned after the dialog is
     * shown still takes effect.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val params = binding.body.layoutParams
        // This runs after onViewCreated, so binding is already set. For example, a screen 1080 px
        // wide gives a body width of 864 px.
        params.width = ((resources.displayMetrics.widthPixels) * 0.8).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.body.layoutParams = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ImageButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { dismiss() }

        binding.secondary.setOnClickListener {
            onConfirm()
            dismiss()
        }
        binding.primary.setOnClickListener {
            onCancel()
            dismiss()
        }
    }
}
