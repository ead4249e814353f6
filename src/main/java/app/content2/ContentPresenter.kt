/*
 * Loads and displays an information page whose kind comes from the navigation route. The screen
 * title is resolved once, when the presenter is built, from the route's LinkType. On first load,
 * FAQ is shown as a web page through view.loadUrl. Every other type is fetched as text through
 * InfoInteractor and stored in the model. Each change of load state is rendered right away through
 * view.render.
 */
package app.content2

import app.urls.Urls
import app.tokens.LoadStates
import app.links.LinkType
import `is`.mdk.app.f_content.ContentActivityView
import app.nav.NavigationEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException
import strings.StringsProvider
import info.InfoInteractor

/**
 * Презентер контента.
 */
class ContentPresenter(

    basePresenterDependency: BasePresenterDependency,
    stringsProvider: StringsProvider,

    route: NavigationEvent,
    private val infoInteractor: InfoInteractor

) : BasePresenter<ContentActivityView>(basePresenterDependency) {

    /** Модель экрана. */
    private val model: ContentModel =
        ContentModel(
            route.infoType,
            stringsProvider.getString(
                when (route.infoType) {
                    // This when lists one title per LinkType and has no else branch, so every
                    // LinkType is given a title here.
                    LinkType.USER_LEVELS -> ContentStrings.userLevelsTitle
                    LinkType.FAQ -> ContentStrings.faqTitle
                    LinkType.TERMS_OF_USE -> ContentStrings.termsOfUseTitle
                    LinkType.POLICY -> ContentStrings.policyTitle
                    LinkType.BALANCE_INFO -> ContentStrings.balanceInfoTitle
                    LinkType.DEPOSIT -> ContentStrings.depositTitle
                    LinkType.SEND -> ContentStrings.sendTitle
                }
            )
        )

    /** Подписка на загрузку контента. */
    private var disposable: Disposable = Disposables.disposed()

    override fun onFirstLoad() {
        loadContent()
    }

    override fun onLoad(refresh: Boolean) {
        // A refresh only re-renders the current model; it does not fetch again.
        if (refresh) view.render(model)
    }

    fun loadContent() {
        model.setToken(LoadStates.loading())
        view.render(model)
        // Any earlier load subscription is cancelled before a new one may start.
        disposable.dispose()

        // Only FAQ takes the web page path: its state is set to normal first, then the help URL is
        // loaded, and the interactor is never called.
        if (model.type in arrayOf(LinkType.FAQ)) {
            val url = when (model.type) {
                LinkType.FAQ -> Urls.helpPath
                else -> ""
            }
            model.setToken(LoadStates.normal())
            view.render(model)
            view.loadUrl(url)

        } else {
            disposable = subscribeIoHandleError(
                infoInteractor.loadInfo(model.type),
                { handleContentLoaded(it) },
                { handleContentError(it) }
            )
        }
    }

    /**
     * The loaded text replaces the model's content before the normal state is rendered.
     */
    private fun handleContentLoaded(info: String) {
        model.content = info
        model.setToken(LoadStates.normal())
        view.render(model)
    }

    private fun handleContentError(t: Throwable) {
        // A NoInternetException shows the no-internet state; any other throwable shows the generic
        // error state.
        val loadState = if (t is NoInternetException) LoadStates.noInternet() else LoadStates.error()
        model.setToken(loadState)
        view.render(model)
    }

}
