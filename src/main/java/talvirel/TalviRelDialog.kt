/*
 * A bottom sheet dialog that shows a rate and two balance figures, each formatted in thousands,
 * with a placeholder that reflects the load state. The presenter pushes its model through
 * updateScreen and showLoadState. The placeholder's button asks the presenter to load again. The
 * binding is set in onCreateView, so both methods must only run after the view has been created.
 */
package talvirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ItemRowBinding
import app.loadstate.LoadState
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import values.AppDependencies
import format.NumberFormatter
import javax.inject.Inject
import presenter.BaseFragmentPresenter

class TalviRelDialog : BaseBottomSheetDialogFragment() {

    /**
     * Injected before use, and getPresenters reads it, so it must be set by then or access throws.
     */
    @Inject
    lateinit var presenter: TalviRelPresenter

    private lateinit var binding: ItemRowBinding

    override val viewName: String
        get() = "TalviRelDialogView"

    // Created by the shared factory from the fragment arguments and this screen's class
    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.presenterFactory()(requireArguments(), TalviRelDialog::class)
    }

    override fun getPresenters(): Array<out TalviRelPresenter> {
        return arrayOf(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder button retries the balance request.
        binding.placeHolder.setButtonLambda {
            presenter.loadBalance()
        }
    }

    fun updateScreen(screenModel: TalviRelScreenModel) {
        val loadState = screenModel.loadState
        // The load state is applied first, then the three numbers are written from the model.
        showLoadState(loadState)
        binding.run {
            // Each value is truncated to Int before formatting, so a rate of 1234.9 is shown as
            // 1234 grouped in thousands.
            trailingTitle.text = NumberFormatter.formatThousands(screenModel.rate.toInt())
            leadingTitle.text = NumberFormatter.formatThousands(screenModel.balance.awardsSent.toInt())
            actionTitle.text = NumberFormatter.formatThousands(screenModel.balance.moderatorsPaid.toInt())
        }
    }

    /**
     * Also called on its own by the presenter on error, with the state it stores in the model.
     */
    fun showLoadState(loadState: LoadState) {
        binding.placeHolder.showLoadState(loadState)
    }

}
