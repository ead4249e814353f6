package velbetro

import app.nav.FeedTabRoute
import app.nav2.MainTab
import app.profile.UserProfileViewModel as UserProfileInteractor
import app.tokens.LoadStates
import `is`.mdk.app.base.app.analytics.source.EntrySource
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.f_profile.settings.velbetro.VelbeTroSettingsActivityView
import paging.ObservableTagList
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.rx.extension.ActionSafe

class VelbeTroSettingsPresenter(
        basePresenterDependency: BasePresenterDependency,
        private val userProfileInteractor: UserProfileInteractor,
        private val activityNavigator: navigation.ActivityNavigator
) : BasePresenter<VelbeTroSettingsActivityView>(basePresenterDependency) {

    /**
     * Single state object that is mutated in place and handed to the view on every render.
     */
    private val tagsState = VelbeTroState()

    /**
     * Starts as an already-created subscription so the first dispose call in loadTags is valid.
     */
    private var loadSubscription: Disposable = Disposables.disposed()

    /**
     * Загружает страницу тегов
     *
     * @param page номер страницы (по умолчанию первая)
     */
    private fun loadTags(page: Int = 0) {
        // Cancels any load still in flight so an older page result cannot land after a newer
        // request.
        loadSubscription.dispose()
        // The loading status is shown only when nothing is on screen, so paging and reloads keep
        // the current list visible.
        showLoadingIfEmpty()
        loadSubscription = subscribeIoHandleError(
                userProfileInteractor.observeOwnedBoards(page),
                { onTagsLoaded(page, it) },
                { showLoadError() }
        )
    }

    /**
     * Вызывается после окончания загрузки страницы
     *
     * @param page номер загруженной страницы
     * @param pageList спиcок тегов на странице
     */
    private fun onTagsLoaded(page: Int, pageList: ObservableTagList<Tag>) {
        // Page 0 replaces the list; every other page is appended after the tags already shown.
        if (page == 0) tagsState.tags.clear()
        applyPage(pageList)
    }

    /**
     * Отапражает на view текущий объект состояния
     */
    private fun showTags() {
        view.render(tagsState)
    }

    /**
     * Устанавливает в объекте состояния статус после ошибки загрузки и вызывает [showTags]
     * При этом, если список видимых тегов пуст, статус = пустой список, иначе
     * обычный статус
     */
    private fun showLoadError() {
        val state = if (tagsState.tags.isEmpty())
            LoadStates.empty()
        else {
            // With tags already on screen, an error keeps them and returns to the normal status
            // instead of blanking the list.
            tagsState.markPaginationError()
            LoadStates.none()
        }
        tagsState.updateLoadState(state)
        showTags()
    }

    /**
     * Устанавливает в объекте состояния статус = Загрузка и вызыввает [showTags]
     * Если список загруженных тегов пуст
     */
    private fun showLoadingIfEmpty() {
        if (tagsState.tags.isEmpty()) {
            tagsState.updateLoadState(LoadStates.loading())
            showTags()
        }
    }

    /**
     * Добавляет страницу с тегами в state. Устанавливает расчетный статус загрузки
     *
     * @param pageList страница с тегами
     */
    private fun applyPage(pageList: ObservableTagList<Tag>) {
        tagsState.tags.merge(pageList)

        // Checked after appending, so an empty first page gives the empty status.
        val state = if (tagsState.tags.isEmpty())
            LoadStates.empty()
        else
            LoadStates.none()
        tagsState.updateLoadState(state)
        // The paging flag on the state is refreshed from the list after every page.
        tagsState.updateCanLoadMore(tagsState.tags.canGetMore())
        showTags()
    }

    /**
     * Сообщает view о разбане и переходит к загрузке первой
     * страницы
     */
    private fun retryLoad() {
        // Once unmuted, the list is reloaded from page 0 instead of removing the row locally.
        view.showSuccess()
        loadFirstPage()
    }

    /**
     * Загружает следующую страницу тегов
     */
    fun loadNextPage() {
        // The next page number is taken from the list state, so paging depends on how many pages
        // were appended before.
        loadTags(tagsState.tags.nextOffset)
    }

    /**
     * Переход на ленту с отфильтрованными по тегу постами
     */
    fun openBoardFeed(tag: Tag) {
        activityNavigator.open(
                FeedTabRoute(
                        MainTab.FEED,
                        itemId = tag.id,
                        source = EntrySource.MUTED,
                        slug = tag.url
                )
        )
    }

    /**
     * Загружает первую страницу тегов
     */
    fun loadFirstPage() {
        loadTags(0)
    }

    /**
     * Отправляет запрос на разбан
     */
    fun unmuteBoard(tag: Tag) {
        // This subscription is not stored in loadSubscription, so unmute requests are not
        // cancelled by page loads.
        subscribeIoHandleError(
                userProfileInteractor.unmuteBoard(tag.id),
                ActionSafe { retryLoad() },
                view::showError
        )
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        loadTags()
    }

    override fun onLoad(needSyncData: Boolean) {
        super.onLoad(needSyncData)
        // Only re-renders the current state; no new request is made here.
        if (needSyncData) showTags()
    }
}
