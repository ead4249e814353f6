/*
 * Hosts the board restriction editor as a Compose screen inside a fragment. The presenter writes
 * uiState, restrictions and dialogVisible, and because they are Compose state, each write
 * recomposes BoardRestrictionsScreen. Save clicks go straight to the presenter, and dismissing the
 * snackbar clears dialogVisible.
 */
package app.banner.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import configurator.ScreenConfigurator
import values.AppDependencies
import fragment.BaseFragment
import model.Restrictions
import model.UiState
import app.ui.list.BoardRestrictionsScreen

class BoardRestrictionsFragment : BaseFragment() {

  /**
   * Must be assigned before onCreateView runs, since the content reads presenter::onSaveLimit and
   * getPresenters returns it.
   */
  lateinit var presenter: BoardRestrictionsPresenter

  /**
   * Null until the presenter's first render; the screen receives the null as it is.
   */
  var uiState by mutableStateOf<UiState?>(null)
  var restrictions by mutableStateOf<Restrictions?>(null)
  var dialogVisible by mutableStateOf(false)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        BoardRestrictionsScreen(
          board = uiState,
          restriction = restrictions,
          onSaveButtonClick = presenter::onSaveLimit,
          showError = dialogVisible,
          onSnackbarDismissed = { dialogVisible = false }
        )
      }
    }
  }

  override fun getPresenters() = arrayOf(presenter)

  /**
   * Built from the fragment arguments, so requireArguments throws if the fragment was created
   * without any.
   */
  override fun createConfigurator(): ScreenConfigurator<*, *> =
    AppDependencies.appDependency.getConfiguratorFactory()(requireArguments(), BoardRestrictionsFragment::class)

  override fun getScreenName(): String = "BoardRestrictionsFragmentView"
}
