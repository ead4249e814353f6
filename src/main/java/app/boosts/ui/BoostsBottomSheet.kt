/*
 * Shows the boosts in a bottom sheet split into an inactive and an active section. The list
 * travels through the fragment arguments from newInstance, is read back in onCreate, and becomes
 * rows for BoostListAdapter once the view exists; each section gets a title followed by its boosts
 * or, when it is empty, a stub.
 */
package app.boosts.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseBottomSheetFragment
import app.ui.binding2.RecyclerBinding
import app.user.boost.R
import app.view.setPeekHeight
import com.google.android.material.bottomsheet.BottomSheetDialog
import `is`.mdk.app.domain.user.Boost

class BoostsBottomSheet : BaseBottomSheetFragment() {
    private val theme = R.style.BoostsBottomSheetDialogTheme
    private lateinit var boosts: List<Boost>

    /**
     * Order is fixed: inactive title, inactive cards or stub, active title, active cards or stub;
     * one active and no inactive boost give title, stub, title, card. The boosts must already be
     * set by onCreate.
     */
    private fun buildItems(): List<BoostListItem> {
        val inactiveBoosts = boosts.filter { !it.active }
        val activeBoosts = boosts.filter { it.active }
        return mutableListOf<BoostListItem>().apply {
            add(BoostTitle(R.string.inactive_boosts_title))
            if (inactiveBoosts.isNotEmpty())
                addAll(inactiveBoosts.map(::BoostItem))
            else
                add(BoostEmptyStub(R.string.inactive_boosts_empty_title, R.string.inactive_boosts_empty_summary))

            add(BoostTitle(R.string.active_boosts_title))
            if (activeBoosts.isNotEmpty())
                addAll(activeBoosts.map(::BoostItem))
            else
                add(BoostEmptyStub(R.string.active_boosts_empty_title, R.string.active_boosts_empty_summary))
        }
    }

    private var _binding: RecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * The adapter outlives view recreation and is attached again to each new RecyclerView.
     */
    private val adapter = BoostListAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty list, so both sections then show their stubs.
        boosts = arguments?.getParcelableArrayList<Boost>(KEY_BOOSTS)
            ?.toList()
            .orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        // Called with the full screen height before the base onStart, which is where a
        // DialogFragment shows its dialog.
        setPeekHeight(resources.displayMetrics.heightPixels)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // API 30 and up take a separate bottom padding dimension.
        binding.recyclerView.updatePadding(
            bottom = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                resources.getDimension(R.dimen.boosts_list_bottom_padding).toInt()
            else
                resources.getDimension(R.dimen.boosts_list_bottom_padding_v30).toInt()
        )

        adapter.submitList(buildItems())
    }

    companion object {
        private const val KEY_BOOSTS = "KEY_BOOSTS"

        fun newInstance(boosts: List<Boost>) = BoostsBottomSheet().apply {
            arguments = Bundle().apply {
                // A Bundle stores such lists only as ArrayList, so the boosts are copied into one
                // under the key onCreate reads.
                putParcelableArrayList(KEY_BOOSTS, ArrayList(boosts))
            }
        }
    }
}
