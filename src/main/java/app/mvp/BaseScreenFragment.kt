package app.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.placeholder.PlaceholderScreenAdapter
import values.AppDependencies
import fragment.BaseFragment
import presenter.BaseFragmentPresenter

abstract class BaseScreenFragment<SM : ScreenState> : BaseFragment<SM>() {

    private val config = PlaceholderScreenAdapter()

    /**
     * The getter runs on every read, so each access asks the factory again; missing arguments
     * become an empty bundle.
     */
    override val presenter: BaseFragmentPresenter<*, *>
        get() = AppDependencies
            .presenterFactory()
            .invoke(arguments ?: bundleOf(), this::class)

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework.
        return inflater.inflate(getLayoutResId(), parent, false)
    }

    abstract fun createPresenter(): ScreenPresenter<out BaseScreenFragment<SM>, SM>

    override fun getPlaceholderAdapter(): PlaceholderScreenAdapter {
        return config
    }

    /**
     * A new presenter is created on every call to getPresenters.
     */
    override fun getPresenters() = arrayOf(createPresenter())
}
