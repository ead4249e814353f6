/*
 * Builds the splash screen's presenter and turns the launching intent's extras and link into a
 * notification item for its SplashRoute. createPresenter calls resolveLink and stores the result
 * in the route of a Module handed to SplashActivityComponent's builder. resolveLink copies the
 * extras into a mutable map. The first matching when branch then adds keys such as type, nickname,
 * previewUrl or event, and the map goes to PushTypeMapper.dispatch. URL tests use regex strings
 * from the companion object, each built on baseUrlPattern.
 */
package app.di2

import android.content.Intent
import app.core2.AppComponent
import app.di.RouteHolder
import app.di.ScreenModule
import app.screen.base.ActivityRouteBase
import app.splash.SplashRoute
import `is`.mdk.app.f_splash.SplashActivityView
import java.util.regex.Pattern
import notification2.IntentExtrasMapper
import app.push.types.PushTypeMapper
import app.showtype.ProfileShowType
import app.showtype.ShowPostType
import domain.notification.NotificationType
import presenter.ViewPresenter
import notification.NotificationItem

class SplashScreen(intent: Intent) :
    ActivityRouteBase(intent) {

    override fun createPresenter(
        activityComponent: AppComponent,
        activityScreenModule: ScreenModule,
        intent: Intent
    ): ViewPresenter<*> {
        return SplashActivityComponent.builder()
            .appComponent(activityComponent)
            .appModule(activityScreenModule)
            .screenModule(
                Module().apply {
                    // If resolveLink returns null, SplashRoute gets null. This happens when the
                    // intent has no data URI and its extras carry no type.
                    route = SplashRoute(resolveLink(intent))
                }
            )
            .build()
    }

    /**
     * Преобразует extras и ссылку из intent в уведомление; для пустой ссылки без типа возвращает null.
     */
    private fun resolveLink(intent: Intent): NotificationItem<*, *>? {
        /**
         * map of fields
         */
        val dataMap: MutableMap<String, String> = IntentExtrasMapper.toMap(intent).toMutableMap()
        // dataString is null without a data URI; the empty fallback keeps every Regex test below
        // on a non-null string.
        val urlString: String = intent.dataString ?: ""

        when {
            // Checked first; extras that carry a type but come with no URI fall through to the typed branch.
            urlString.isEmpty() && !dataMap.keys.contains("type") -> {
                return null
            }
            dataMap.keys.contains("type") -> {
                // A push with a type extra always takes this branch, so its URL, if any, is not
                // parsed; event gets a copy of the type.
                dataMap["event"] =
                    dataMap["type"].orEmpty()
            }
            /**
             * если не получилось прочитать пуш с типом, проверяем пришедшую ссылку
             */
            Regex(userUrlPrefix).containsMatchIn(urlString) -> {
                // The branch condition finds the prefix anywhere, but matches() needs the whole
                // URL to fit userUrlPattern. When it fails, no key is added and the map reaches
                // dispatch without a type.
                val userNamePattern = Pattern.compile(userUrlPattern)
                val matcher = userNamePattern.matcher(urlString)
                if (matcher.matches()) {
                    // Everything after the first /u/ is kept, so a URL ending /u/alice gives alice
                    // and one ending /u/alice/posts gives alice/posts.
                    val user = matcher.group().substring(
                        matcher.group().indexOf("/u/") + "/u/".length
                    )

                    /**
                     * подготавливаем данные для пуша
                     */
                    dataMap["type"] =
                        ProfileShowType.SHOW_USER.id.toString()
                    dataMap["nickname"] = user
                }
            }
            // when runs only its first true branch, so order matters: these web-link prefixes are
            // tried before any board test. The /buy, /vote and /holders board branches must stay
            // above the plain board branch, which catches every board URL.
            Regex(helpUrlPrefix).containsMatchIn(urlString) ||
                    Regex(profileSettingsUrlPrefix).containsMatchIn(urlString) ||
                    Regex(webtokenUrlPrefix).containsMatchIn(urlString) -> {
                dataMap["type"] = NotificationType.WEB_LINK.id.toString()
                dataMap["previewUrl"] = urlString
            }
            /**
             * ссылка на покупку борды
             */
            Regex(boardUrlPrefix).containsMatchIn(urlString) &&
                    Regex("/buy").containsMatchIn(urlString) -> {
                // Board purchase links are handled like help links: WEB_LINK type with the whole
                // URL as previewUrl.
                dataMap["type"] = NotificationType.WEB_LINK.id.toString()
                dataMap["previewUrl"] = urlString
            }
            /**
             * ссылка на борду, открыть страницу с таргетом для голосования
             */
            Regex(boardUrlPrefix).containsMatchIn(urlString) &&
                    Regex("/vote").containsMatchIn(urlString) -> {

                /**
                 * извлекаем имя борды
                 */
                val namePattern = Pattern.compile(boardUrlPattern)
                val matcher = namePattern.matcher(urlString)
                if (matcher.matches()) {
                    // The board name lies between /b/ and /vote, so a URL ending /b/cats/vote
                    // gives cats; holders links ending /b/cats/holders are cut the same way below.
                    val board = matcher.group()
                        .substring(
                            matcher.group().indexOf("/b/") + "/b/".length,
                            matcher.group().indexOf("/vote")
                        )

                    dataMap["type"] = ShowPostType.SHOW_BOARD_VOTE.id.toString()
                    dataMap["nickname"] = board
                }
            }
            /**
             * ссылка на борду, открыть страницу холдеров
             */
            Regex(boardUrlPrefix).containsMatchIn(urlString) &&
                    Regex("/holders").containsMatchIn(urlString) -> {

                /**
                 * извлекаем имя борды
                 */
                val namePattern = Pattern.compile(boardUrlPattern)
                val matcher = namePattern.matcher(urlString)
                if (matcher.matches()) {
                    val board = matcher.group()
                        .substring(
                            matcher.group().indexOf("/b/") + "/b/".length,
                            matcher.group().indexOf("/holders")
                        )

                    dataMap["type"] = ShowPostType.SHOW_BOARD_HOLDERS.id.toString()
                    dataMap["nickname"] = board
                }
            }
            /**
             * ссылка на борду, открываем борду
             */
            Regex(boardUrlPrefix).containsMatchIn(urlString) -> {

                /**
                 * извлекаем имя борды
                 */
                val namePattern = Pattern.compile(boardUrlPattern)
                val matcher = namePattern.matcher(urlString)
                if (matcher.matches()) {
                    // The tail after /b/ is cut at its first slash, so /b/cats gives cats and
                    // /b/cats/top also gives cats.
                    var board = matcher.group()
                        .substring(matcher.group().indexOf("/b/") + "/b/".length)
                    if (board.contains("/")) {
                        board = board.substring(0, board.indexOf("/"))
                    }

                    dataMap["type"] = ShowPostType.SHOW_TAG.id.toString()
                    dataMap["nickname"] = board
                }
            }
            else -> {
                // This branch is reached only with a non-empty URL and no type extra, since the
                // first two branches take every other case; event mirrors the UNKNOWN type.
                dataMap["type"] = NotificationType.UNKNOWN.id.toString()
                dataMap["event"] =
                    dataMap["type"].orEmpty()
            }
        }

        // as? turns any dispatch result that is not a NotificationItem into null, so such intents
        // also give SplashRoute a null item.
        return PushTypeMapper.dispatch(dataMap) as? NotificationItem<*, *>
    }

    class Module : RouteHolder<SplashRoute>() {
        fun getModel(): SplashRoute = route
    }

    interface Component : ViewPresenter<SplashActivityView>

    /**
     * Each value is a regex string on top of baseUrlPattern, where https? accepts http and https.
     * userUrlPattern and boardUrlPattern add /? and .* so matches() accepts any tail after the
     * prefix.
     */
    private companion object {

        @Deprecated("move")
        val baseUrlPattern = "https?://site.example"
        @Deprecated("move")
        val userUrlPrefix = "$baseUrlPattern/u/"
        @Deprecated("move")
        val boardUrlPrefix = "$baseUrlPattern/b/"
        @Deprecated("move")
        val helpUrlPrefix = "$baseUrlPattern/help/"
        @Deprecated("move")
        val profileSettingsUrlPrefix = "$baseUrlPattern/profile/settings/"
        @Deprecated("move")
        val webtokenUrlPrefix = "$baseUrlPattern/api/auth/webtoken"
        @Deprecated("move")
        val userUrlPattern = "$userUrlPrefix?.*"
        @Deprecated("move")
        val boardUrlPattern = "$boardUrlPrefix?.*"

    }

}
