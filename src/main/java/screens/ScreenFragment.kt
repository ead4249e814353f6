/*
 * Hosts a placeholder view whose button sends an event through the presenter. onCreateView
 * inflates the binding, the renderer adapter is built lazily from it, and initViews wires the
 * button. onDestroyView unwires the button and drops both references. Binding is non-null only
 * between onCreateView and onDestroyView, and each !! depends on that order.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding3.PlaceHolderViewBinding
import values.AppDependencies
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseFragmentPresenter
import app.inject2.BaseFragment

class ScreenFragment : BaseFragment<ScreenModel>() {

    /**
     * Must be assigned before getPresenters or the button tap runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ScreenPresenter

    private var binding: PlaceHolderViewBinding? = null
    /**
     * Built on first use, only after onCreateView has set binding (touching it earlier throws on
     * the null binding), and dropped together with the view.
     */
    private var placeholderAdapter: PlaceholderScreenAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceHolderViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getRenderer(): PlaceholderScreenAdapter {
        // The same adapter is returned on every call until onDestroyView clears it; the next view
        // then gets a fresh one.
        return placeholderAdapter ?: PlaceholderScreenAdapter(binding!!.placeholder).also { placeholderAdapter = it }
    }

    override fun getPresenters(): Array<ScreenPresenter> {
        return arrayOf(
            presenter
        )
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        // Obtained from the shared factory keyed by this class; when arguments are null, an empty
        // Bundle is passed.
        return AppDependencies
            .presenterFactory()
            .invoke(arguments ?: bundleOf(), ScreenFragment::class)
    }

    override fun initViews(bundle: Bundle?, restored: Boolean) {
        binding!!.placeholder.setButtonLambda { presenter.sendEvent() }
    }

    override fun onDestroyView() {
        // Clearing the lambda first stops the placeholder view from keeping a callback that
        // reaches this fragment's presenter.
        binding!!.placeholder.setButtonLambda(null)
        super.onDestroyView()
        placeholderAdapter = null
        binding = null
    }

    override fun onModelChanged(screenModel: ScreenModel) {
    }

}
