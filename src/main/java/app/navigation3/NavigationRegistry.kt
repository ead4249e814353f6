package app.navigation3

import android.app.Activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import kotlin.reflect.KClass

import `is`.mdk.app.f_auth.country.list.JalraNixSettingsActivityView
import `is`.mdk.app.f_auth.nickname.NicknameValidationActivityView
import `is`.mdk.app.f_auth.sign_in.SignInActivityView
import `is`.mdk.app.f_balance.balance.BalanceActivityView
import `is`.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView
import `is`.mdk.app.f_balance.my.MyTelbeRoActivityView
import `is`.mdk.app.f_balance.send.SupportBoardActivity
import `is`.mdk.app.f_content.ContentActivityView
import `is`.mdk.app.f_friend.FriendsActivityView
import `is`.mdk.app.f_gallery.gallery.GalleryActivityView
import `is`.mdk.app.f_gamification.DailyQuestsActivityView
import `is`.mdk.app.f_leaderboard.UserTopActivityView
import `is`.mdk.app.f_main.MainActivityView
import `is`.mdk.app.f_main.boards_topic.EvbeRenActivityView
import `is`.mdk.app.f_main.onboarding.OnboardingActivityView
import `is`.mdk.app.f_new_post.new_post.NewPostActivityView
import `is`.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity
import `is`.mdk.app.f_post.PostActivityView
import `is`.mdk.app.f_post.post.horizontal.PostsHorizontalActivityView
import `is`.mdk.app.f_profile.follow.tags.FollowedTagsActivityView
import `is`.mdk.app.f_profile.profile.ProfileActivityView
import `is`.mdk.app.f_profile.settings.SettingsActivityView
import `is`.mdk.app.f_profile.settings.appearance.AppearanceSettingsActivityView
import `is`.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView
import `is`.mdk.app.f_profile.settings.blockedaccounts.BlockedAccountsSettingsActivityView
import `is`.mdk.app.f_profile.settings.obvirel.ObviRelSettingsActivityView
import `is`.mdk.app.f_profile.settings.velbetro.VelbeTroSettingsActivityView
import `is`.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView
import `is`.mdk.app.f_profile.settings.video_player.VideoPlayerSettingsActivityView
import `is`.mdk.app.f_splash.update.AppUpdateActivityView
import `is`.mdk.app.f_useractivity.presentation.UserActivityView
import `is`.mdk.f_community.community.BoardActivityView
import `is`.mdk.f_community.community.admin_vote.OblaTiaActivityView
import `is`.mdk.f_community.community.board_settings.BoardSettingsActivityView
import `is`.mdk.f_search.main.SearchActivityView

import app.nav.AppearanceSettingsRoute
import app.nav.AppUpdateActivityRoute
import app.nav.BalanceRoute
import app.nav.TalviRelRoute
import app.nav.BoardSettingsRoute
import app.nav.ClaimRoute
import app.nav.ContentRoute
import app.nav.CreatePostRoute
import app.nav.DailyQuestsRoute
import app.nav.DeletePostFromBoardRoute
import app.nav.DetailRoute
import app.nav.FeedTabRoute
import app.nav.FragmentRoute
import app.nav.FriendsRoute
import app.nav.FundRoute
import app.nav.HideDialogRoute
import app.nav.IdActivityRoute
import app.nav.LanguageSettingsRoute
import app.nav.LoginRoute
import app.nav.MediaPagerRoute
import app.nav.ObviRelRoute
import app.nav.NicknameValidationRoute
import app.nav.OpenLoginEvent
import app.nav.PlainActivityRoute
import app.nav.PlainRoute
import app.nav.PostFeedRoute
import app.nav.PostListRoute
import app.nav.PostRoute
import app.nav.ProfileRoute
import app.nav.SearchRoute
import app.nav.SettingsHiddenBoardsRoute
import app.nav.SettingsNotificationRoute
import app.nav.SettingsRoute
import app.nav.SignInRoute
import app.nav.TransactionHistoryRoute
import app.nav.UserActivityRoute
import app.nav.UserTopRoute
import app.nav.VideoPlayerRoute

import app.boards.FollowedTagsRoute

import app.supportboard.SupportBoardRoute

import app.postdelete.DeletePostFromBoardView

import app.navigation4.MainRoute

import app.claim.ClaimDialogView
import app.hide.dialog.HideDialogView
import app.notification.tip2.NotificationTipRoute
import app.notification.tip2.NotificationTipDialogFragment
import app.binding.support.PinCommentRoute
import app.binding.support.CommentPinDialog
import app.auth.AuthDialogView
import app.community.BoardRoute
import app.community.CommunityFragment
import telbero.BoardFragment
import telbero.PostFragmentRoute
import talvirel.TalviRelDialog
import comments2.CommentsFragment
import app.report.ReportRoute
import app.report.ReportDialogView
import app.share.ShareRoute
import app.share.ShareDialogView

/**
 * Maps each route class to the Android screen that shows it, split into activities, fragments and
 * dialogs so the caller knows how to launch it.
 */
object NavigationRegistry {
    /**
     * Keyed by the route's class, so every instance of one route type opens the same screen; a
     * later put with the same key silently replaces the earlier target.
     */
    val activityViews = HashMap<KClass<*>, Class<out Activity>>()
    val fragmentViews = HashMap<KClass<*>, Class<out Fragment>>()
    val dialogViews = HashMap<KClass<*>, Class<out DialogFragment>>()
    /**
     * Init blocks run once, in source order, when the object is first touched, so all three maps
     * are filled before any lookup can read them.
     */
    init {
        // Each route class should appear in only one map and only once here; a route missing from
        // all three has no screen to open.
        activityViews[AppUpdateActivityRoute::class] = AppUpdateActivityView::class.java
        activityViews[MainRoute::class] = MainActivityView::class.java
        activityViews[CreatePostRoute::class] = NewPostActivityView::class.java
        activityViews[MediaPagerRoute::class] = GalleryActivityView::class.java
        activityViews[BalanceRoute::class] = BalanceActivityView::class.java
        activityViews[ContentRoute::class] = ContentActivityView::class.java
        activityViews[LanguageSettingsRoute::class] = JalraNixSettingsActivityView::class.java
        activityViews[DailyQuestsRoute::class] = DailyQuestsActivityView::class.java
        activityViews[NicknameValidationRoute::class] = NicknameValidationActivityView::class.java
        activityViews[PostRoute::class] = PostActivityView::class.java
        activityViews[PostFeedRoute::class] = PostsHorizontalActivityView::class.java
        activityViews[ProfileRoute::class] = ProfileActivityView::class.java
        activityViews[SearchRoute::class] = SearchActivityView::class.java
        activityViews[SignInRoute::class] = SignInActivityView::class.java
        activityViews[FeedTabRoute::class] = BoardActivityView::class.java
        activityViews[BoardSettingsRoute::class] = BoardSettingsActivityView::class.java
        activityViews[FriendsRoute::class] = FriendsActivityView::class.java
        activityViews[UserTopRoute::class] = UserTopActivityView::class.java
        activityViews[SettingsRoute::class] = SettingsActivityView::class.java
        activityViews[SettingsNotificationRoute::class] = NotificationSettingsActivityView::class.java
        activityViews[VideoPlayerRoute::class] = VideoPlayerSettingsActivityView::class.java
        activityViews[AppearanceSettingsRoute::class] = AppearanceSettingsActivityView::class.java
        activityViews[ObviRelRoute::class] = ObviRelSettingsActivityView::class.java
        // The route and screen names do not match on several lines here; the screen on the right
        // is what opens, whatever the route is called.
        activityViews[TransactionHistoryRoute::class] = BlockedAccountsSettingsActivityView::class.java
        activityViews[SettingsHiddenBoardsRoute::class] = VelbeTroSettingsActivityView::class.java
        activityViews[FollowedTagsRoute::class] = FollowedTagsActivityView::class.java
        activityViews[SupportBoardRoute::class] = SupportBoardActivity::class.java
        activityViews[UserActivityRoute::class] = UserActivityView::class.java
        activityViews[TalviRelRoute::class] = BuyTelbeRoActivityView::class.java
        activityViews[PlainRoute::class] = MyTelbeRoActivityView::class.java
        activityViews[PlainActivityRoute::class] = OnboardingActivityView::class.java
        activityViews[OpenLoginEvent::class] = EvbeRenActivityView::class.java
        activityViews[DetailRoute::class] = OblaTiaActivityView::class.java
        activityViews[PostListRoute::class] = ImagePostActivity::class.java
        activityViews[IdActivityRoute::class] = BanListsSettingsActivityView::class.java
    }
    /**
     * Fragment routes are kept apart from dialogs even though a DialogFragment is also a Fragment,
     * so a dialog class placed here would be shown as a plain fragment.
     */
    init {
        fragmentViews[FragmentRoute::class] = CommentsFragment::class.java
        fragmentViews[BoardRoute::class] = CommunityFragment::class.java
        fragmentViews[PostFragmentRoute::class] = BoardFragment::class.java
    }
    /**
     * Dialog targets must extend DialogFragment, which the map's value type enforces at compile
     * time.
     */
    init {
        dialogViews[ClaimRoute::class] = ClaimDialogView::class.java
        dialogViews[DeletePostFromBoardRoute::class] = DeletePostFromBoardView::class.java
        dialogViews[HideDialogRoute::class] = HideDialogView::class.java
        dialogViews[NotificationTipRoute::class] = NotificationTipDialogFragment::class.java
        dialogViews[ReportRoute::class] = ReportDialogView::class.java
        dialogViews[PinCommentRoute::class] = CommentPinDialog::class.java
        dialogViews[ShareRoute::class] = ShareDialogView::class.java
        dialogViews[FundRoute::class] = TalviRelDialog::class.java
        dialogViews[LoginRoute::class] = AuthDialogView::class.java
    }
}
