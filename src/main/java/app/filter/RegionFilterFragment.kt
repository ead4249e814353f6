/*
 * Shows a bottom sheet of three region filter options (all, RU, EN) drawn with Compose, with the
 * current filter marked as selected. The current filter is put into the fragment arguments by
 * newInstance and read lazily by RegionFilterDelegate, which looks it up under the property's own
 * name. Tapping an option passes it to onMenuSelected and then dismisses the sheet. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding4.ComposeBinding as SimpleComposeBinding
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem as MenuItemType
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseFragment
import pi.BottomButtons
import paging.LanguageFilter as RegionFilter
import kotlin.reflect.KProperty

class RegionFilterFragment : BaseFragment() {
    /**
     * The delegate reads the argument under the key "regionFilter", which is this property's name,
     * so it only works if this name matches the key used in newInstance.
     */
    private val regionFilter by RegionFilterDelegate()

    private var binding: SimpleComposeBinding? = null
    var onMenuSelected: ((MenuItemType) -> Unit)? = null

    private fun createFilterItems(): List<MenuItemType> {
        return listOf(
            MenuItemType.FILTER_ALL,
            MenuItemType.FILTER_RU,
            MenuItemType.FILTER_EN
        )
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null then.
     */
    private fun getBinding() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleComposeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getBinding().composeView) {
            // Disposes the composition with the view lifecycle, in step with the binding being
            // cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                BottomButtons(
                    buttons = createFilterItems(),
                    selectedIndex = getRegionFilterIndex(),
                    onClick = { type ->
                        onMenuSelected?.invoke(type)
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Returns the position of the current filter in createFilterItems, so both must keep the same
     * order: ALL is 0, RU is 1 and EN is 2.
     */
    private fun getRegionFilterIndex() = when (regionFilter) {
        RegionFilter.FILTER_EN -> 2
        RegionFilter.FILTER_RU -> 1
        RegionFilter.FILTER_ALL -> 0
    }

    // Lazily reads the property's value from the fragment arguments, keyed by the property name
    class RegionFilterDelegate {
        operator fun provideDelegate(
            thisRef: Fragment,
            kProperty: KProperty<*>
        ): Lazy<RegionFilter> {
            return lazy {
                // The argument is cast without a null check, so building the fragment without
                // newInstance fails the first time the value is read.
                thisRef.arguments?.get(kProperty.name) as RegionFilter
            }
        }
    }

    companion object {
        fun newInstance(regionFilter: RegionFilter): RegionFilterFragment {
            val fragment = RegionFilterFragment()
            val bundle = bundleOf("regionFilter" to regionFilter)
            fragment.arguments = bundle
            return fragment
        }
    }
}
