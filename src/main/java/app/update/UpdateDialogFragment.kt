package app.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding5.ButtonTextBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import main.ThemeIds

/**
 * Bottom sheet for an update with an action button; five seconds after its view
 * is created the ticker fires once.
 */
internal class UpdateDialogFragment : BaseBottomSheetFragment() {
    /**
     * May be set before or after the view exists; the button reads it at click time, and null
     * makes clicks do nothing.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    private var _binding: ButtonTextBinding? = null
    /**
     * Valid only between view creation and teardown; access outside that window throws.
     */
    private val binding get() = _binding!!
    private var tickerJob: Job? = null
    private var clickListener: View.OnClickListener? = null

    private val themeResId: Int = ThemeIds.dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(),
            themeResId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonTextBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference only; the job itself ends with the view lifecycle scope it was
        // launched in.
        tickerJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { clickListener?.onClick(it) }

        // Launched in the view lifecycle scope, so destroying the view before five seconds cancels
        // the tick and dismiss never runs.
        tickerJob = tickerFlow(TimeUnit.SECONDS.toMillis(5))
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /** Emits [Unit] once after [periodMillis]. */
    private fun tickerFlow(periodMillis: Long): Flow<Unit> = flow {
        delay(periodMillis)
        emit(Unit)
    }
}
