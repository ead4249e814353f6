/*
 * Shows the daily-quest list with the user's level, a header counting down the remaining time, and
 * pull-to-refresh backed by a placeholder. `onCreate` inflates the binding before `initViews`
 * wires the toolbar, list, listeners and animations. Each `renderState` updates the level and
 * rebuilds the whole list from the model, with the header first and then one row per quest. Row
 * callbacks forward claim and approve actions to the presenter.
 */
package `is`.mdk.app.f_gamification

import android.os.Bundle
import android.os.PersistableBundle
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseScreenActivity
import app.dailyquests.ColorResourceIds
import app.dailyquests.DailyQuestsModel
import app.dailyquests.DailyQuestsPresenter
import app.dailyquests.IdResourceIds
import values.AppDependencies
import app.gamification.DailyQuestAdapter
import app.gamification.TextAdapter
import ru.surfstudio.android.easyadapter.EasyAdapter as ItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import javax.inject.Inject
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import app.dailyquests2.DailyQuestItem
import questsbinding.ActivityDailyQuestsBinding
import app.time.TimeFormatter
import app.toolbar.ToolbarBuilder as DSTitleBuilder
import app.viewext.actionIfChanged
import app.view.setColors

class DailyQuestsActivityView : BaseScreenActivity<DailyQuestsModel>() {

    @Inject
    lateinit var presenter: DailyQuestsPresenter

    private lateinit var binding: ActivityDailyQuestsBinding

    override fun getScreenName(): String = "DailyQuestsActivityView"

    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, DailyQuestsActivityView::class) as BaseActivityPresenter<*, *, *>

    override fun getPresenters() = arrayOf(presenter)

    override fun getLoadState() = placeHolder

    /**
     * Lazy because `binding` is assigned only in `onCreate`, after construction.
     */
    private val placeHolder by lazy { PlaceholderScreenAdapter(binding.placeHolder) }

    private val itemsAdapter = ItemsAdapter()
    private val resultHolder = TextAdapter()
    /**
     * The first lambda forwards a claim to the presenter; the second handles approval.
     */
    private val itemsCallback = DailyQuestAdapter(
        { presenter.claimQuest(it) },
        {
            // Item animations are normally off (see `setupRecyclerView`). They are switched on
            // only around an approval, so the resulting list change animates.
            binding.questsRecycler.itemAnimator = DefaultItemAnimator()
            presenter.approveQuest(it)
            // Animations are turned off again 500 ms later, so later full-list rebuilds do not
            // animate.
            binding.questsRecycler.postDelayed({ binding.questsRecycler.itemAnimator = null }, 500)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = ActivityDailyQuestsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun setupListeners() = with(binding) {
        // Both the placeholder's button and the swipe gesture trigger the same reload.
        binding.placeHolder.setButtonLambda { presenter.reloadQuests() }

        dailyQuestsSwr.setOnRefreshListener { presenter.reloadQuests() }
    }

    private fun setupRecyclerView() = with(binding.questsRecycler) {
        // Stable ids are set before the adapter is attached, because RecyclerView rejects this
        // change once the adapter has observers.
        itemsAdapter.setHasStableIds(true)

        layoutManager = LinearLayoutManager(this@DailyQuestsActivityView)

        adapter = itemsAdapter

        // Turning off the animator keeps each full rebuild from `showQuests` from animating.
        itemAnimator = null
    }

    private fun setupAnimations() {
        binding.levelSwitcher.apply {
            // Level changes cross-fade over 300 ms, fading in and out together.
            inAnimation = AlphaAnimation(0f, 1f).also { it.duration = 300 }
            outAnimation = AlphaAnimation(1f, 0f).also { it.duration = 300 }
        }
    }

    private fun setupTitle() {
        DSTitleBuilder.from(this)
            .backButtonEnabled(true)
            .title(getString(IdResourceIds.dailyQuestsTitle))
            .build()
    }

    private fun initViews() {
        setupTitle()

        setupRecyclerView()

        setupListeners()

        setupAnimations()

        binding.dailyQuestsSwr.setColors(ColorResourceIds.swipeRefreshFirst, ColorResourceIds.swipeRefreshSecond)
    }

    private fun showQuests(remainingTime: Long, quest: List<DailyQuestItem>) = with(binding) {
        // The list is replaced as a whole: the header string (with the remaining time formatted as
        // a duration) is bound through `resultHolder`, and each quest is bound through
        // `itemsCallback`.
        itemsAdapter.setItems(
            ListItemsModel.create().add(
                resources.getString(
                    IdResourceIds.dailyQuestsHeader,
                    TimeFormatter.formatDuration(this@DailyQuestsActivityView, remainingTime)
                ),
                resultHolder
            ).addAll(quest, itemsCallback)
        )
    }

    private fun updateLevel(level: Int) = with(binding) {
        // Guarded by `actionIfChanged` with the level as key, so the switcher animates when the
        // level changes rather than on every render.
        levelSwitcher.actionIfChanged(level) { setText(level.toString()) }
    }

    override fun getSwipeRefresh() = binding.dailyQuestsSwr

    override fun renderState(screenModel: DailyQuestsModel) {
        screenModel.run {
            updateLevel(user.level)

            showQuests(remainingTime, questUis)
        }
    }
}
