/*
 * Onboarding activity that shows the viewed steps of ChatOnboardingState in one list and forwards
 * toolbar menu and card clicks to OnboardingPresenter. render rebuilds the list each time, picking
 * one of two shared item controllers per step. An adapter data observer is registered in onCreate
 * and removed in onDestroy. It reacts to inserted items by asking the presenter to schedule the
 * next step and scrolling to them, so each render that adds steps feeds the stepping.
 */
package `is`.mdk.app.f_main.onboarding

import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding5.FeedBinding
import app.onboarding.ChatOnboardingState
import app.onboarding.OnboardingPresenter
import helpers.ViewHelper
import ru.surfstudio.android.easyadapter.EasyAdapter as ListItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.view.InsetsHelper
import app.viewext.setTopMargin
import screen.BaseScreenActivity2
import values.AppDependencies
import onboarding3.OnboardingEndAdapter
import onboarding3.OnboardingStartAdapter
import presenter.BaseActivityPresenter

class OnboardingActivityView : BaseScreenActivity2<ChatOnboardingState>() {

    /** Презентер */
    lateinit var presenter: OnboardingPresenter

    /** Вью биндинг активити */
    private lateinit var binding: FeedBinding

    private val listAdapter: ListItemsAdapter = ListItemsAdapter()

    private val startAdapter = OnboardingStartAdapter()
    private val endAdapter = OnboardingEndAdapter()

    /**
     * positionStart is the index of the first inserted item: a list growing from 3 to 4 items
     * gives 3, which is passed to the presenter and scrolled to.
     */
    private val scrollListener = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            presenter.scheduleNextStep(positionStart)
            binding.recyclerView.smoothScrollToPosition(positionStart)
        }
    }

    // ================================== Переопределенные методы жизненного цикла активити ==================================

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // Assigns the lateinit binding that every later setup step, listener and render relies on.
        binding = FeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InsetsHelper.setupEdgeToEdge(this)

        setupToolbar()
        setupRecycler()
        bindBackButton()
    }

    private fun bindBackButton() {
        // Card clicks advance the flow through presenter.onNextClick.
        binding.cardView.setOnClickListener {
            presenter.onNextClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer added in setupRecycler, so the adapter no longer calls into this
        // activity.
        listAdapter.unregisterAdapterDataObserver(scrollListener)
    }

    private fun setupRecycler() {
        listAdapter.registerAdapterDataObserver(scrollListener)
        val recyclerView = binding.recyclerView
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = listAdapter
    }

    private fun setupToolbar() {
        // The top system-bar inset becomes the toolbar's top margin under the edge-to-edge layout,
        // and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val padding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            binding.toolbar.setTopMargin(padding)
            insets
        }
        binding.toolbar.setOnMenuItemClickListener {
            // The Boolean returned by completeOnboarding becomes the listener's handled result.
            presenter.completeOnboarding(true)
        }
    }

    fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.root

    override fun render(screenModel: ChatOnboardingState) {
        // addIf adds a step only when viewed is true; type 1 uses startAdapter, and any other type
        // uses endAdapter.
        val items = ListItemsModel.create()
        screenModel.steps.forEach {
            val customAdapter = if (it.type == 1) startAdapter else endAdapter
            items.addIf(it.viewed, it.message, customAdapter)
        }
        // Items the adapter reports as inserted reach scrollListener.
        listAdapter.setItems(items)
        /** Устанавливаем текст заголовка из модели экрана */
        binding.titleText.setText(screenModel.selectedIndex)
        ViewHelper.animateLayoutChanges(binding.contentLayout)
    }

    // ================================== Инжекция презенетров и прочей жирноты ==================================

    /**
     * Презентеры экрана
     */
    override fun getPresenters(): Array<out OnboardingPresenter> = arrayOf(presenter)

    /**
     * Создаем презентер экрана онбординга из зависимостей приложения
     */
    override fun createPresenter(): BaseActivityPresenter<*, *, *> = AppDependencies.presenterFactory()
        .invoke(intent, OnboardingActivityView::class)

    override fun getScreenName(): String = "OnboardingActivityView"

}
