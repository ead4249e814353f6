/*
 * Bottom sheet that lists feed time periods, one radio row per period through PriraLinAdapter. The
 * caller supplies the rows through showPeriods. Picking one sends an Intent carrying the period
 * under FEED_PERIOD to the target fragment's onActivityResult, with request code 124 and
 * RESULT_OK, and then closes the sheet.
 */
package app.priralin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.selection.SelectablePeriod
import app.resource.R
import ru.surfstudio.android.easyadapter.EasyAdapter as ControllerAdapter
import ru.surfstudio.android.easyadapter.ItemList
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class PriraLinSheetFragment : BaseBottomSheetFragment() {

    override val bottomSheetTheme = R.style.TopRoundCorners
    /**
     * The adapter and controller are created with the fragment, so showPeriods can fill items
     * before the recycler is attached.
     */
    private val adapter = ControllerAdapter()
    private val periodController = PriraLinAdapter { feedType ->
        val intent = Intent().putExtra("FEED_PERIOD", feedType)
        // Reports the chosen period back to the target fragment
        targetFragment?.onActivityResult(124, Activity.RESULT_OK, intent)
        dismiss()
    }

    /**
     * Builds the dialog with the theme declared above instead of the base implementation's dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        BottomSheetDialog(requireContext(), bottomSheetTheme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the adapter needs the inflated view, so it happens here rather than at
        // construction.
        setupRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(app.resource.R.layout.sheet_feed_period, container, false)
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    fun showPeriods(periods: List<SelectablePeriod>) {
        adapter.setItems(ItemList.create(periods, periodController))
    }

    companion object {

        fun create(): PriraLinSheetFragment {
            return PriraLinSheetFragment()
        }
    }
}
