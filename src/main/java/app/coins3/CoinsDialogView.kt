/*
 * Shows a bottom-sheet dialog with three numbers taken from a CoinsScreenModel and forwards one
 * click to the presenter. The layout is inflated in onCreateView, and the click listener is
 * attached in onViewCreated. The presenter comes from the app-wide presenter factory, keyed by the
 * fragment arguments and this class. It then pushes the model back through showScreenModel.
 */
package app.coins3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.board.layout.BoardDetailBinding
import values.AppDependencies
import format.NumberFormatter
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import presenter.BaseFragmentPresenter

class CoinsDialogView : BaseBottomSheetDialogFragment() {

    /**
     * Must be assigned before getPresenters runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var presenter: CoinsPresenter

    /**
     * Set only in onCreateView, so showScreenModel must not be called before the view is created.
     */
    private lateinit var binding: BoardDetailBinding

    private fun onCloseClicked(view: View) {
        presenter.openCustomTab()
    }

    @SuppressLint("SetTextI18n")
    fun showScreenModel(screenModel: CoinsScreenModel) {
        binding.placeholderView.showLoadState(screenModel.loadState)
        binding.subtitle.text = NumberFormatter.formatDecimal(screenModel.first, 2)
        binding.action.text = NumberFormatter.formatDecimal(screenModel.second, 2)
        // The total is first times third, not a sum. For example, first 2.5 and third 4 give 10,
        // and the text ends with a dollar sign.
        binding.time.text = "${NumberFormatter.formatDecimal(screenModel.getTotal(), 2)} $"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BoardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click on the count view opens the custom tab through the presenter and does not
        // dismiss the dialog here.
        binding.count.setOnClickListener(this::onCloseClicked)
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        return AppDependencies.getPresenterFactory().invoke(requireArguments(), CoinsDialogView::class) as BaseFragmentPresenter<*, *>
    }

    override fun getPresenters(): Array<CoinsPresenter> {
        return arrayOf(presenter)
    }

    override fun getScreenName(): String {
        return "CoinsDialogView"
    }
}
