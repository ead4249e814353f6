/*
 * Drives the selection screen. On first load it fills the screen model with two Country entries
 * built from the Language.EN and Language.RU ids and renders it. A choice then goes through
 * onCountrySelected: for EDIT_PROMO it is returned at once; otherwise it is saved through
 * setCountry, after which FIRST_SETUP opens the flag route and any other type returns the choice.
 * Every step changes the single screenModel and then renders it.
 */
package app.jalranix

import analytics2.AnalyticsTracker
import analyticsevents.RegionChooseScreenEvent
import app.country.Country
import app.country.Language
import app.tokens.LoadStates
import app.nav.ActivityRoute as JalraNixSettingsRoute
import app.nav.FlagActivityRoute
import app.profile.UserProfileViewModel
import app.profile2.ProfileStep
import navigation.ActivityNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import `is`.mdk.app.base.app.error.InvalidCountryException
import `is`.mdk.app.f_auth.R
import `is`.mdk.app.f_auth.country.list.JalraNixSettingsActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import ru.surfstudio.android.network.error.NoInternetException

class JalraNixSettingsPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator,
    private val userProfileInteractor: UserProfileViewModel,
    private val route: JalraNixSettingsRoute,
    private val analyticsService: AnalyticsTracker,
) : BasePresenter<JalraNixSettingsActivityView>(basePresenterDependency) {

    /**
     * Created once from the route's action type; because it is kept across reloads, onLoad can
     * redraw the last state without rebuilding the list.
     */
    private val screenModel = JalraNixSettingsScreenModel(route.screenActionType)
    /**
     * Starts empty, so the first dispose in onCountrySelected has nothing to cancel.
     */
    private var countrySubscription: Disposable = Disposables.empty()

    public override fun onFirstLoad() {
        loadCountries()
    }

    /**
     * A reload only redraws the kept model; the list itself is built only in onFirstLoad.
     */
    override fun onLoad(isReload: Boolean) {
        if (isReload) {
            view.render(screenModel)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsService.trackScreen("location")
        analyticsService.trackEvent(RegionChooseScreenEvent())
    }

    /**
     * The list is built synchronously from string resources, so the main loading state is rendered
     * once and replaced right away by none with the two entries.
     */
    fun loadCountries() {
        screenModel.updateLoadState(LoadStates.mainLoading())
        view.render(screenModel)

        screenModel.updateLoadState(LoadStates.none())
        screenModel.countriesList = listOf(
            Country(Language.EN.id, view.resources.getString(R.string.content_english)),
            Country(Language.RU.id, view.resources.getString(R.string.content_russian)),
        )
        view.render(screenModel)
    }

    /**
     * The choice is stored and a transparent loading state is shown before branching; the
     * EDIT_PROMO branch never saves and never clears that state before returning the result.
     */
    fun onCountrySelected(selectedCountry: Country) {
        screenModel.selectedCountry = selectedCountry
        screenModel.updateLoadState(LoadStates.transparentLoading())
        view.render(screenModel)
        if (screenModel.screenActionType == ProfileStep.EDIT_PROMO) {
            returnSelectedCountry(selectedCountry)
        } else {
            // Cancels any earlier pending save, so after two quick taps only the later selection
            // can reach saveCountryAndProceed or handleSelectionError.
            countrySubscription.dispose()
            countrySubscription = subscribeIoHandleError(
                userProfileInteractor.setCountry(selectedCountry),
                { saveCountryAndProceed(selectedCountry) },
                { handleSelectionError(it) }
            )
        }
    }

    /** Обработка успешного сохранения страны и переход к следующему экрану. */
    private fun saveCountryAndProceed(selectedCountry: Country) {
        screenModel.updateLoadState(LoadStates.none())
        view.render(screenModel)
        proceedAfterSelection(selectedCountry)
    }

    /** Переход к следующему экрану после выбора страны, задается извне. */
    private fun proceedAfterSelection(selectedCountry: Country) {
        // Reached only after a successful save, so the screen type here is never EDIT_PROMO;
        // FIRST_SETUP moves on to the flag route and any other type returns the country.
        if (screenModel.screenActionType == ProfileStep.FIRST_SETUP) {
            navigateFirstSetup()
        } else {
            returnSelectedCountry(selectedCountry)
        }
    }

    /** Возврат выбранной страны. */
    private fun returnSelectedCountry(selectedCountry: Country) {
        activityNavigator.finishWithResult(route, selectedCountry)
    }

    /** Обработка ошибок. */
    private fun handleSelectionError(error: Throwable) {
        // An invalid country shows a message and drops back to the plain list, a missing
        // connection switches to the no-internet state, and any other error switches to the
        // generic error state; all three then render.
        when (error) {
            is InvalidCountryException -> {
                view.showMessage()
                screenModel.updateLoadState(LoadStates.none())
            }
            is NoInternetException -> {
                screenModel.updateLoadState(LoadStates.noInternet())
            }
            else -> {
                screenModel.updateLoadState(LoadStates.error())
            }
        }
        view.render(screenModel)
    }

    /** Переход к первому запуску. */
    private fun navigateFirstSetup() {
        activityNavigator.navigate(FlagActivityRoute())
        activityNavigator.finish()
    }
}
