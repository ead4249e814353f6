/*
 * Picks the screen the app opens with after launch and sends it to the router. The constructor
 * starts launchInitialSetup in a coroutine. Later, handleLaunchData reads remote config, registers
 * experiments, stores the media URL and then routes. Routing tries three sources in order: a link
 * strategy from the saved state, then the url field matched against site path patterns, then the
 * stored initial progress. Web link screens are opened through coroutine-launched navigation, and
 * other screens go straight to the router.
 */
package main.community.app

import analytics.AnalyticsService
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import config.DynamicLinkInteractor
import config.ExperimentInteractor
import config.RemoteConfigInteractor
import connectivity.Connectivity
import destinations.homeScreen
import destinations.onboardingFirstScreen
import dynamiclinks.DynamicLinkData
import events.AnalyticsInteractor
import feed.FeedTypeExperiment
import h6.b_2
import h6.d_2
import h6.e_2
import h6.f_2
import h6.g_2
import h6.h_2
import keyboard.ShowKeyboardExperiment
import kotlinx.coroutines.launch
import links.LinkStrategy
import main.community.app.network.users.exception.ProfileException
import navigation.FeatureNavigator
import navigation.WebLinkScreen
import posts.PostDao
import progress.InitialProgress
import routes.externalLinkSetupScreen
import routes.postScreen
import screens.BoardScreenArgs
import screens.FeedScreenArgs
import screens.ProfileScreenArgs
import screens.ReferralsScreenArgs
import session.InitialProgressInteractor
import session.SessionChangedInteractor
import storage.MediaUrlStorage
import transition.TransitionType
import users.UsersInteractor

internal class MainViewModel(
    savedStateHandle: SavedStateHandle,
    private val initialProgressInteractor: InitialProgressInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val experimentInteractor: ExperimentInteractor,
    private val sessionChangedInteractor: SessionChangedInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dynamicLinkInteractor: DynamicLinkInteractor,
    private val usersInteractor: UsersInteractor,
    private val analyticsService: AnalyticsService,
    private val connectivity: Connectivity,
    private val mediaUrlStorage: MediaUrlStorage,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val router: g_2,
    private val featureNavigator: FeatureNavigator,
    private val deepLinkRouter: PostDao
) : BaseViewModel() {

    companion object {

        private val POST_PATTERN = "^https?://site\\.example" + "/m/"
        private val USER_PATTERN = "^https?://site\\.example" + "/u/"
        private val BOARD_PATTERN = "^https?://site\\.example" + "/b/"
        private val PROMO_PATTERN = "^https?://site\\.example" + "/i/"
        private val HELP_PATTERN = "^https?://site\\.example" + "/help"
        private val REFERRALS_PATTERN = "^https?://site\\.example" + "/profile/referrals"
        private val SETTINGS_PATTERN = "^https?://site\\.example" + "/profile/settings"
        private val WEBTOKEN_PATTERN = "^https?://site\\.example" + "/api/auth/webtoken"
    }

    /**
     * This is read once from the saved state under the key "strategy". When it is null,
     * handleLaunchData routes by url instead.
     */
    private val linkStrategy: LinkStrategy? = savedStateHandle["strategy"]

    /**
     * This stays false until handleLaunchData reads remote config. Until then,
     * resolveInitialDestination sends the fallback progress states to the home screen.
     */
    var onboardingEnabled = false
    /**
     * An empty url makes resolveDestination skip pattern matching and use the stored initial
     * progress.
     */
    var url = ""
    var intent = Intent()
    /**
     * This is overwritten from the Long config value "interesting_feed_type" by toInt, which
     * truncates values outside the Int range.
     */
    var feedType = 1

    init {

        launch { launchInitialSetup() }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)

        when (throwable) {
            is ProfileException -> {
            }
        }
    }

    /**
     * Maps the stored progress value to a screen. The when covers each listed InitialProgress
     * value, and three of them share the onboarding-or-home fallback.
     */
    fun resolveInitialDestination(): h_2 {

        val initialProgress = initialProgressInteractor.get()

        return when (initialProgress) {

            InitialProgress.EXTERNAL_LINK_SETUP -> featureNavigator.externalLinkSetupScreen()
            InitialProgress.CUSTOM_ONBOARDING_FIRST_SCREEN -> featureNavigator.onboardingFirstScreen()
            InitialProgress.CUSTOM_ONBOARDING_SECOND_SCREEN -> featureNavigator.onboarding.secondScreen()
            InitialProgress.LATEST_FEED -> featureNavigator.createScreen(FeedScreenArgs)
            InitialProgress.PROMO -> featureNavigator.homeScreen()

            InitialProgress.UNSPECIFIED, InitialProgress.PROFILE_SETUP, InitialProgress.INITIAL_SUBSCRIPTIONS -> {

                if (onboardingEnabled) {
                    featureNavigator.onboarding.descriptionScreen()
                } else {
                    featureNavigator.homeScreen()
                }
            }
        }

    }

    /**
     * Priority order: a link strategy wins, then a non-empty url, then the stored progress.
     */
    fun resolveDestination(): h_2 {

        return when {

            // checkNotNull throws IllegalStateException if the strategy yields no screen.
            linkStrategy != null -> checkNotNull(linkStrategy.screen())

            url.isNotEmpty() -> {

                when {

                    // Branches are tested top to bottom and the first match wins. Any non-empty
                    // URL that matches none of them opens the feed.
                    Regex(POST_PATTERN).containsMatchIn(url) -> {

                        val postId = requireNotNull(Uri.parse(url).lastPathSegment)
                        featureNavigator.postScreen(postId)
                    }

                    Regex(USER_PATTERN).containsMatchIn(url) -> {
                        val userSlug = Uri.parse(url).lastPathSegment
                        featureNavigator.createScreen(ProfileScreenArgs(username = userSlug ?: ""))
                    }

                    Regex(BOARD_PATTERN).containsMatchIn(url) -> {

                        when {

                            // Suffix checks on the raw string decide the board route. A /buy link
                            // opens as a web page.
                            url.endsWith("/buy") -> {

                                WebLinkScreen(url)
                            }
                            url.endsWith("/holders") -> {

                                val list = Uri.parse(url).pathSegments
                                val boardSlug = list[list.size - 2]
                                featureNavigator.createScreen(BoardScreenArgs(slug = boardSlug, transition = TransitionType.PUSH))
                            }
                            else -> {

                                // lastPathSegment can be null here, and it is passed through
                                // unchanged.
                                val boardSlug = Uri.parse(url).lastPathSegment
                                featureNavigator.createScreen(BoardScreenArgs(slug = boardSlug, transition = TransitionType.PUSH))
                            }
                        }
                    }

                    Regex(REFERRALS_PATTERN).containsMatchIn(url) -> {

                        // Referrals open only for an authorized session. Otherwise routing falls
                        // back to the stored progress.
                        if (sessionChangedInteractor.isAuthorized()) {

                            featureNavigator.createScreen(ReferralsScreenArgs(true))
                        } else {
                            resolveInitialDestination()
                        }
                    }

                    Regex(HELP_PATTERN).containsMatchIn(url) -> {

                        WebLinkScreen(url)
                    }

                    Regex(SETTINGS_PATTERN).containsMatchIn(url) -> {

                        WebLinkScreen(url)
                    }

                    Regex(WEBTOKEN_PATTERN).containsMatchIn(url) -> {

                        WebLinkScreen(url)
                    }

                    Regex(PROMO_PATTERN).containsMatchIn(url) -> {

                        initialProgressInteractor.set(InitialProgress.UNSPECIFIED)

                        val promoCode = Uri.parse(url).lastPathSegment ?: ""
                        initialProgressInteractor.savePromoCode(promoCode)

                        featureNavigator.homeScreen()
                    }

                    else -> {
                        featureNavigator.createScreen(FeedScreenArgs)
                    }
                }
            }

            else -> resolveInitialDestination()

        }

    }

    /**
     * Must run before routing, because it sets onboardingEnabled and feedType, which the
     * destination logic and experiments read.
     */
    fun handleLaunchData(data: DynamicLinkData) {

        val promoCode = data.promoCode ?: ""

        // A dynamic-link promo code replaces stored progress only when non-empty. A null code
        // becomes "" and changes nothing.
        if (promoCode.isNotEmpty()) {
            initialProgressInteractor.savePromoCode(promoCode)
            initialProgressInteractor.set(InitialProgress.UNSPECIFIED)
        }

        feedType = remoteConfigInteractor.getLong("interesting_feed_type").toInt()
        // The config key is read exactly as spelled, "onbording_description".
        onboardingEnabled = remoteConfigInteractor.getBoolean("onbording_description")

        val showKeyboardRemote = remoteConfigInteractor.getBoolean("show_keyboard")

        // Experiments are registered from the remote values read just above, so they reflect this
        // launch's config.
        experimentInteractor.register<ShowKeyboardExperiment>(ShowKeyboardExperiment(showKeyboardRemote))
        experimentInteractor.register<FeedTypeExperiment>(FeedTypeExperiment(feedType))

        val mediaUrl = remoteConfigInteractor.getString("prod_media_url")

        // An empty config value leaves the stored media URL untouched.
        if (mediaUrl.isNotEmpty()) {
            mediaUrlStorage.set(mediaUrl)
        }

        if (linkStrategy != null) {

            // A web link destination is handed to launchStrategyNavigation in a coroutine instead
            // of being put on the back stack.
            when (val destination = linkStrategy.screen()) {

                is WebLinkScreen -> {
                    launch { launchStrategyNavigation(destination) }
                }
                else -> {

                    // Because linkStrategy is non-null here, resolveDestination returns
                    // linkStrategy.screen() again. The feed is placed under the strategy's screen.
                    val backStack = arrayOf(featureNavigator.createScreen(FeedScreenArgs), resolveDestination())

                    // The first screen replaces the root, the rest are opened on top of it
                    val commands: List<d_2> = backStack.mapIndexed { index, screen ->
                        if (index == 0) f_2(screen) else e_2(screen)
                    }
                    router.p(b_2(null), *commands.toTypedArray())
                }
            }

        } else {

            // With no strategy, only the type of the resolved destination is checked here. The
            // else branch calls resolveDestination again, so its side effects, such as saving a
            // promo code, run a second time before the screen reaches router.C.
            when (resolveDestination()) {

                is WebLinkScreen -> {
                    launch { launchUrlNavigation() }
                }
                else -> {

                    router.C(resolveDestination())
                }
            }
        }
    }

}
