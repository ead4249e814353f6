/*
 * Bottom sheet that lists deletion causes and closes once a deletion request has finished. Its
 * presenter comes from the app-wide factory and fills the list through showCauses. Tapping a row
 * calls presenter.deletePost, and DeletePostPresenter then calls onPostDeleted whether the request
 * succeeded or failed.
 */
package app.postdelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import app.binding3.RecyclerStateBinding
import values.AppDependencies
import deletion.DeletionCause
import presenter.BaseFragmentPresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.easyadapter.EasyAdapter
import ru.surfstudio.android.easyadapter.ItemList

class DeletePostFromBoardView: BaseBottomSheetDialogFragment() {
    override fun getScreenName(): String = "DeletePostFromBoardView"

    lateinit var presenter: DeletePostPresenter

    private lateinit var binding: RecyclerStateBinding
    private val adapter = EasyAdapter()

    /**
     * The lambda reads presenter only when a row is tapped, so the lateinit field may still be
     * unset when this adapter is built.
     */
    private val causesAdapter = CauseAdapter { presenter.deletePost(it) }


    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        val dependency = AppDependencies.instance.presenterFactory()
        // Missing arguments become an empty Bundle, and the factory receives this screen's class
        // along with them.
        return dependency(arguments ?: bundleOf(), DeletePostFromBoardView::class) as BaseFragmentPresenter<*, *>
    }

    override fun getPresenters(): Array<BasePresenter<*>> = arrayOf(presenter)

    fun onPostDeleted() {
        dismiss()
    }

    fun showCauses(items: List<DeletionCause>) {
        // Each call builds a fresh ItemList, so the causes shown are replaced rather than appended
        // to.
        val model = ItemList.create()
        model.addAll(items, causesAdapter)
        adapter.setItems(model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
    }
}
