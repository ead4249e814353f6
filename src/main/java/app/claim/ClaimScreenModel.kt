package app.claim

import app.tokens.TokenState as BaseModel
import `is`.mdk.app.base.app.analytics.source.FeedSource
import moderation.ContentType
import moderation.ReportReason

/**
 * Модель экрана жалобы.
 *
 * @property claimSource Источник жалобы (лента / комменты / профиль).
 * @property userId Id.
 * @property name Имя.
 * @property claimReason Причина жалобы.
 * @property source Источник перехода.
 */
class ClaimScreenModel(

    val claimSource: ContentType,
    val userId: Long,
    val name: String,
    val source: FeedSource?

) : BaseModel() {

    /**
     * Set by the presenter just before each claim is sent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var claimReason: ReportReason

}
