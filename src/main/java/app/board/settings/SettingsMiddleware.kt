/*
 * Handles settings screen events as reactive streams. bind splits the incoming events by type:
 * item clicks become open-screen events, open-screen events run navigation side effects, user
 * updates go to the profile view model, and results from other screens are folded into shared
 * state. On create it publishes the item list and starts listening for results on the default
 * activity route, turning successful ones into country events. A country result clears post
 * caches, stores the country, rebuilds the item list and emits a user update. The list builder
 * reads the country state, so it must run after that store.
 */
package app.board.settings

import app.country.Language
import app.feedback2.UiNotifier
import app.feedback.DebugInfoBuilder
import app.middleware.ReactTransformer
import app.middleware.ScreenMiddleware
import app.middleware.ScreenMiddlewareDependency
import app.nav.ActivityRoute
import app.nav.DefaultActivityRoute
import app.nav.EmptyActivityRoute
import app.nav.SettingsNotificationRoute
import app.nav.VideoPlayerRoute
import activity.ActiveActivityHolder
import navigation.ActivityNavigator
import app.navresult.RouteResult as ActivityResult
import routing.IntentFactory
import route.IntentRoute as ResultRoute
import app.post3.PostFeedPresenter
import app.profile.UserProfileViewModel
import app.profile2.ProfileStep
import app.relay.SharedRelay
import app.resources.EditMenuIds
import app.resources.EditProfileStrings
import strings.StringsProvider
import app.urls.Urls
import de.cketti.mailto.EmailIntentBuilder
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableJust
import `is`.mdk.app.domain.user.User
import events.Event as SettingsEvent
import settings.SettingsItemInfo
import settings.SettingsItemType
import java.io.Serializable

class SettingsMiddleware(screenMiddlewareDependency: ScreenMiddlewareDependency, private val stateHolder: BoardSettingsState, private val activeActivityHolder: ActiveActivityHolder, private val activityNavigator: ActivityNavigator, private val stringsProvider: StringsProvider, private val postInteractor: PostFeedPresenter, private val userProfileInteractor: UserProfileViewModel, private val customTabsNavigator: UiNotifier) : ScreenMiddleware<SettingsEvent>(screenMiddlewareDependency) {

	/**
	 * Unlike openSupportEmail, which quietly returns, this throws IllegalArgumentException when no
	 * activity is active; the remaining arguments go straight to the notifier.
	 */
	private fun openCustomTab() {
		val activity = activeActivityHolder.activity
		if (activity == null) {
			throw IllegalArgumentException("Required value was null.")
		}
		customTabsNavigator.showCountMessage(activity, Urls.bscLinkPath, EditMenuIds.toolbarColor, EditMenuIds.secondaryToolbarColor, false)
	}

	/**
	 * Runs the side effect for each open-screen subtype. The edit-profile event navigates for a
	 * result, the two bare events open the support email or the custom tab, and the rest navigate
	 * without expecting a result.
	 */
	private fun consumeOpenScreenEvent(event: SettingsEvent.OpenScreenEvent) {
		when (event) {
			is SettingsEvent.OpenScreenEvent.ScreenRouteEvent.OpenEditProfileEvent -> navigateForResult(event.payload)
			is SettingsEvent.OpenScreenEvent.BareEvent -> openSupportEmail()
			is SettingsEvent.OpenScreenEvent.OpenNotificationSettingsEvent -> navigateTo(event.route)
			is SettingsEvent.OpenScreenEvent.OpenVideoPlayerSettingsEvent -> navigateTo(event.route)
			is SettingsEvent.OpenScreenEvent.OpenAppearanceSettingsEvent -> navigateTo(event.route)
			is SettingsEvent.OpenScreenEvent.OpenBanListsSettingsEvent -> navigateTo(event.route)
			is SettingsEvent.OpenScreenEvent.OtherBareEvent -> openCustomTab()
		}
	}

	private fun updateUser(eventUser: User) {
		userProfileInteractor.notifyProfileChanged(eventUser)
	}

	// Inserts the content localization item right after the first base item
	private fun buildSettingsItems(): List<SettingsItemInfo> {
		// first() throws NoSuchElementException on an empty base list, so at least one base item
		// is required.
		val prefVideo = stateHolder.items.first()
		// The label reads English only when the stored country's id equals the English language
		// id; any other id shows the local-language label.
		val containerStatus = SettingsItemInfo(SettingsItemType.CONTENT_LOCALIZATION, stringsProvider.getString(EditProfileStrings.settingsContentLanguage), if (value(stateHolder.countryState).id == Language.EN.id) {
			stringsProvider.getString(EditProfileStrings.contentLanguageEnglish)
		} else {
			stringsProvider.getString(EditProfileStrings.contentLanguageLocal)
		})

		// takeLast(size - 1) is every base item after the first, so base [A, B, C] becomes [A,
		// localization, B, C].
		return listOf(prefVideo, containerStatus) + stateHolder.items.takeLast(stateHolder.items.size - 1)
	}

	/**
	 * Maps a clicked item type to a single open-screen event; types not listed fall through to
	 * skip(). Observable.just and ObservableJust both emit just that one event.
	 */
	private fun onSettingsEvent(event: SettingsItemType): Observable<out SettingsEvent> {
		return when (event) {
			SettingsItemType.SUPPORT -> Observable.just(SettingsEvent.OpenScreenEvent.BareEvent)
			SettingsItemType.THEME -> ObservableJust(SettingsEvent.OpenScreenEvent.OpenAppearanceSettingsEvent(DefaultActivityRoute()))
			SettingsItemType.NOTIFICATIONS -> Observable.just(SettingsEvent.OpenScreenEvent.OpenNotificationSettingsEvent(SettingsNotificationRoute()))
			// Content localization is edited on the profile screen, so it opens the edit-profile
			// step for a result rather than a plain route.
			SettingsItemType.CONTENT_LOCALIZATION -> Observable.just(SettingsEvent.OpenScreenEvent.ScreenRouteEvent.OpenEditProfileEvent(ActivityRoute(ProfileStep.EDIT_PROFILE)))
			SettingsItemType.BAN_LISTS -> ObservableJust(SettingsEvent.OpenScreenEvent.OpenBanListsSettingsEvent(EmptyActivityRoute()))
			SettingsItemType.VIDEO_PLAYER -> Observable.just(SettingsEvent.OpenScreenEvent.OpenVideoPlayerSettingsEvent(VideoPlayerRoute()))
			SettingsItemType.BSC -> Observable.just(SettingsEvent.OpenScreenEvent.OtherBareEvent)
			else -> skip()
		}
	}

	private fun mapResultFromScreenReturnedEvent(event: SettingsEvent.ResultFromScreenReturnedEvent<*>): Observable<out SettingsEvent> {
		return when (event) {
			is SettingsEvent.ResultFromScreenReturnedEvent.CountryValueEvent -> {
				// Caches are cleared before the country changes. The country state must be written
				// before the list is rebuilt, because buildSettingsItems reads it for the
				// localization label.
				postInteractor.clearAllCaches()
				update(stateHolder.countryState, event.data)
				updateSettingsList(stateHolder.itemsState)
				// The user copy carries the new country; bind handles UpdateUserEvent by passing
				// its user to notifyProfileChanged.
				Observable.just(SettingsEvent.UpdateUserEvent(value(stateHolder.userState).copy(country = event.data)))
			}
			is SettingsEvent.ResultFromScreenReturnedEvent.BooleanValueEvent -> {
				// data!! throws NullPointerException if the result carries no value.
				update(stateHolder.feedLocalState, event.data!!)
				updateSettingsList(stateHolder.itemsState)
				skip()
			}
		}
	}

	/**
	 * Returns without effect when there is no active activity or it has no base context. The mail
	 * subject and body come from the debug info built with the current user's name.
	 */
	private fun openSupportEmail() {
		val activity = activeActivityHolder.activity
		if (activity == null) {
			return
		}
		val appContext = activity.baseContext ?: return
		val debugInfo = DebugInfoBuilder.prepare(appContext, value(stateHolder.userState).name)
		EmailIntentBuilder.from(appContext).to("support@mail.example").subject(debugInfo.subject).body(debugInfo.body).start()
	}

	private fun navigateTo(intent: IntentFactory) {
		activityNavigator.navigate(intent)
	}

	private fun <T : Serializable> navigateForResult(route: ResultRoute<T>) {
		activityNavigator.navigateForResult(route)
	}

	/**
	 * Results for the default activity route are filtered to successful ones and wrapped as
	 * CountryValueEvent, which mapResultFromScreenReturnedEvent then handles.
	 */
	private fun observeActivityRoutes(): Observable<out SettingsEvent> {
		val l = activityNavigator.observeRoute(ActivityRoute())
		return mapSuccessfulResults(l) { SettingsEvent.ResultFromScreenReturnedEvent.CountryValueEvent(it) }
	}

	private fun loadScreenEvents(): Observable<out SettingsEvent> {
		// The item list is published once on create, before the result stream is returned.
		update(stateHolder.itemsState, buildSettingsItems())
		return observeActivityRoutes()
	}

	private fun updateSettingsList(state: SharedRelay<List<SettingsItemInfo>>) {
		update(state, buildSettingsItems())
	}

	private fun isSuccessful(result: ActivityResult<*>): Boolean {
		return result.isSuccess
	}

	private fun <T : Serializable, R> mapData(mapFunction: (T) -> R, result: ActivityResult<T>): R {
		// Throws NullPointerException when a successful result has null data.
		return mapFunction(result.data!!)
	}

	private fun <T : Serializable> mapSuccessfulResults(source: Observable<ActivityResult<T>>, mapFunction: (T) -> SettingsEvent.ResultFromScreenReturnedEvent<T>): Observable<SettingsEvent.ResultFromScreenReturnedEvent<T>> {
		// Filtering on isSuccess before mapping means unsuccessful results never reach mapData.
		val success = source.filter { result -> isSuccessful(result) }
		return success.map { result -> mapData(mapFunction, result) }
	}

	/**
	 * Builds five branches off the same event stream and merges their outputs. Each branch selects
	 * its events with ofType, so an event type with no branch here is not handled by this
	 * middleware. The open-screen and user-update branches run side effects through
	 * ReactTransformer.
	 */
	override fun bind(eventStream: Observable<SettingsEvent>): Observable<out SettingsEvent> {
		return transformations(eventStream) {
			val openScreenEvents = this.eventStream.ofType(SettingsEvent.OpenScreenEvent::class.java)
			val openScreenStream = openScreenEvents.compose(ReactTransformer(this@SettingsMiddleware::consumeOpenScreenEvent))

			val onCreateEvent = onCreate()
			val createStream = flatMapEvents(onCreateEvent) { loadScreenEvents() }

			val userEvents = this.eventStream.ofType(SettingsEvent.UpdateUserEvent::class.java)
			val userStream = userEvents.compose(ReactTransformer { event: SettingsEvent.UpdateUserEvent -> updateUser(event.user) })

			val settingsEvents = this.eventStream.ofType(SettingsEvent.ItemClickedEvent::class.java)
			val settingsStream = flatMapEvents(settingsEvents) { event -> onSettingsEvent(event.payload) }

			val resultEvents = this.eventStream.ofType(SettingsEvent.ResultFromScreenReturnedEvent::class.java)
			val resultStream = flatMapEvents(resultEvents, this@SettingsMiddleware::mapResultFromScreenReturnedEvent)

			merge(createStream, settingsStream, openScreenStream, resultStream, userStream)
		}
	}
}
