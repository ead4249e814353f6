package info

import app.data.source.CachedDataLoader
import app.links.LinkType
import connection.ConnectionProvider
import io.reactivex.Observable
import `is`.mdk.app.i_info.InfoRepository

/**
 * Texts of the app's information pages (user levels, FAQ, terms, privacy policy, balance).
 */
class InfoInteractor(
    connectionProvider: ConnectionProvider,
    private val infoRepository: InfoRepository
) : CachedDataLoader(connectionProvider) {

    /** The text of the page of this type; empty for a type the backend has no text for. */
    fun loadInfo(type: LinkType): Observable<String> =
        hybridQueryWithSimpleCache { queryMode -> infoRepository.getInfo(queryMode) }
            .map { info ->
                when (type) {
                    LinkType.USER_LEVELS -> info.userLevels
                    LinkType.FAQ -> info.faq
                    LinkType.TERMS_OF_USE -> info.termsOfUse
                    LinkType.POLICY -> info.privacyPolicy
                    LinkType.BALANCE_INFO -> info.balanceInformation
                    else -> ""
                }
            }
}
