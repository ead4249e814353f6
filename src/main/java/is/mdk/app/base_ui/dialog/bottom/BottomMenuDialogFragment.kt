/*
 * Shows a bottom sheet that lists BottomMenuItem entries in a Compose view. Factory.create stores
 * the entries by enum name in the arguments bundle, and menuItems turns those names back into
 * constants the first time it is read. The caller must assign doOnClick before the content is
 * composed, because renderContent passes it to BottomButtons and reading an unset lateinit
 * property throws.
 */
package `is`.mdk.app.base_ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import pi.BottomButtons
import app.binding4.ComposeBinding

class BottomMenuDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * A missing "menu" argument gives an empty list, while a name that is not a BottomMenuItem
     * constant makes valueOf throw on first access.
     */
    private val menuItems by lazy {
        requireArguments()
            .getStringArrayList("menu")
            ?.map { BottomMenuItem.valueOf(it) } ?: listOf()
    }

    private lateinit var binding: ComposeBinding

    lateinit var doOnClick: (BottomMenuItem) -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ComposeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // The composition is disposed with the fragment's view lifecycle rather than the
            // fragment's, so content from a destroyed view is not kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                renderContent(menuItems)
            }
        }
    }

    @Composable
    private fun renderContent(items: List<BottomMenuItem>) {
        BottomButtons(items, doOnClick)
    }

    companion object Factory {
        fun create(menu: List<BottomMenuItem>): BottomMenuDialogFragment {
            return BottomMenuDialogFragment().apply {
                arguments = bundleOf(
                    "menu" to menu.map { it.name }
                )
            }
        }
    }
}
