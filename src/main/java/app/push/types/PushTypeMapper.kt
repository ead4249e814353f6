/*
 * Builds the table that pairs push type ids with PushNotification handlers for the inherited
 * EventDispatcher. The object sets the dispatcher's eventKey in init and supplies the table
 * through getHandlers. Its keys are the string form of ids from NotificationType, ShowPostType,
 * ShowUserPostType and ProfileShowType. Several ids share a handler class, but every entry gets
 * its own instance. SourcedItem entries carry a FeedSource together with the id they are
 * registered under.
 */
package app.push.types

import `is`.mdk.app.base.app.analytics.source.FeedSource
import domain.notification.NotificationType
import app.events.EventDispatcher
import analytics3.BadgeInfoItem
import analytics3.BadgeListItem
import analytics3.BoardVoteItem
import analytics3.CounterListItem
import analytics3.CountedListItem
import analytics3.DividerListItem
import analytics3.EmptyItem
import analytics3.EmptyListItem
import analytics3.FooterListItem
import analytics3.HeaderListItem
import analytics3.LinkedListItem
import analytics3.MediaListItem
import analytics3.PlainListItem
import analytics3.PositionedListItem
import analytics3.ProfileFeedItem
import analytics3.ProfileListItem
import analytics3.ShowCounterItem
import analytics3.ShowUserItem
import analytics3.SimpleListItem
import analytics3.SourcedItem
import analytics3.SourcedUserItem
import analytics3.SubscriptionListItem
import analytics3.TitledListItem
import analytics3.UserFeedItem
import analytics3.UserInfoItem
import app.notification.PushNotification
import app.showtype.ProfileShowType
import app.showtype.ShowPostType
import app.showtype.ShowUserPostType

/**
 * As a singleton, this object sets eventKey once, on first access, and every caller shares it.
 */
object PushTypeMapper : EventDispatcher() {

    init {
        // This is assigned here because the superclass is constructed with no arguments.
        eventKey = "type"
    }

    /**
     * Every call builds a new map with new handler instances. hashMapOf inserts pairs in order, so
     * if two of the enums ever shared an id, the later pair would replace the earlier one. Lookups
     * must use the id's toString form; for example, an Int id of 5 is keyed as "5".
     */
    override fun getHandlers(): HashMap<String, PushNotification<*>> = hashMapOf(
        NotificationType.POST_LIKED.id.toString() to LinkedListItem(),
        NotificationType.COMMENT_LIKED.id.toString() to TitledListItem(),
        NotificationType.POST_VOTED.id.toString() to BadgeListItem(),
        NotificationType.POST_COMMENTED.id.toString() to MediaListItem(),
        NotificationType.MENTION.id.toString() to CountedListItem(),
        NotificationType.USER_FOLLOWED.id.toString() to CounterListItem(),
        NotificationType.VOTES_RESTORED.id.toString() to BadgeInfoItem(),
        NotificationType.PROMO_STARTED.id.toString() to DividerListItem(),
        NotificationType.PROMO_ENDED.id.toString() to HeaderListItem(),
        NotificationType.PROMO_REJECTED.id.toString() to FooterListItem(),
        NotificationType.INVITES_ACCRUED.id.toString() to PlainListItem(),
        NotificationType.CATEGORY_DELETED.id.toString() to
                SourcedItem(FeedSource.PUSH_OTHER, NotificationType.CATEGORY_DELETED.id),
        NotificationType.TOP_PLACE_TAKEN.id.toString() to EmptyItem(),
        NotificationType.INCOME_TOKEN_TRANSFER.id.toString() to SimpleListItem(),
        NotificationType.INPUT_ROCKET.id.toString() to BadgeListItem(),
        NotificationType.POST_REMOVED_FROM_COMMUNITY.id.toString() to PositionedListItem(),
        NotificationType.POST_AWARD_FROM_COMMUNITY.id.toString() to UserFeedItem(),
        NotificationType.USER_FOLLOW.id.toString() to CounterListItem(),
        NotificationType.TOKENS_100.id.toString() to ShowCounterItem(),
        NotificationType.WEB_LINK.id.toString() to UserInfoItem(),
        NotificationType.ACTIVITY_BOOSTS.id.toString() to ProfileFeedItem(),
        NotificationType.WITHDRAWAL_REQUEST.id.toString() to SubscriptionListItem(),
        NotificationType.WITHDRAWAL_REQUEST_BSC.id.toString() to ProfileListItem(),
        NotificationType.BOARD_ADMIN_CHANGE.id.toString() to SourcedUserItem(),
        NotificationType.BOARD_ADMIN_CANDIDATE_REMOVED.id.toString() to SourcedUserItem(),
        NotificationType.UNKNOWN.id.toString() to EmptyListItem(),

        // feed items
        ShowPostType.SHOW_POST_OLD.id.toString() to
                SourcedItem(FeedSource.PUSH_100, ShowPostType.SHOW_POST_OLD.id),
        ShowPostType.SHOW_POST.id.toString() to
                SourcedItem(FeedSource.PUSH_100, ShowPostType.SHOW_POST.id),
        ShowPostType.SHOW_TAG.id.toString() to SourcedUserItem(),
        ShowPostType.SHOW_BOARD_VOTE.id.toString() to BoardVoteItem(),
        ShowPostType.SHOW_BOARD_HOLDERS.id.toString() to SourcedUserItem(2, ShowPostType.SHOW_BOARD_HOLDERS.id),

        // user posts
        ShowUserPostType.SHOW_USER_POST.id.toString() to
                SourcedItem(FeedSource.PUSH_OTHER, ShowUserPostType.SHOW_USER_POST.id),
        // user liked posts
        ShowUserPostType.SHOW_USER_FAVORED_POST.id.toString() to
                SourcedItem(FeedSource.PUSH_OTHER, ShowUserPostType.SHOW_USER_FAVORED_POST.id),

        // user profile
        ProfileShowType.SHOW_USER.id.toString() to ShowUserItem()
    )

}
