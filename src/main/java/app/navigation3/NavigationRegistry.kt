/*
 * Maps navigation route classes to the Android screen classes that display them, in three tables
 * split by screen kind: activities, fragments and dialog fragments. Three init blocks fill the
 * tables, in source order, when the object is first initialized. Navigation code can then look up
 * a route's KClass in the matching table to get the Class to start or create. Keys are exact
 * KClass values, so a subclass of a registered route has its own KClass and does not match. Many
 * routes are imported under aliases, and the keys below use those alias names.
 */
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
import app.nav.CreatePostScreen
// joined when the screen is in the build: import `is`.mdk.app.f_post.PostActivityView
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

// joined when the screen is in the build: import app.nav.AppearanceSettingsRoute
import app.nav.AppUpdateActivityRoute
import app.nav.BareActivityRoute
import app.nav.OpenTopicsCommand
import app.nav.BoardSettingsRoute
import app.nav.ClaimScreen as ClaimRoute
import app.nav.NavigationEvent
import app.info.InfoActivityIntentFactory
import `is`.mdk.app.f_profile.info.InfoActivityView
import app.nav.CreatePostRoute
import app.nav.DailyQuestsScreen as DailyQuestsRoute
// joined when the screen is in the build: import app.nav.DeletePostFromBoardRoute
import app.nav.BoardRoute as DetailRoute
import app.nav.FeedTabRoute
import app.nav.FragmentRoute
import app.nav.ItemScreen as FriendsRoute
import routes.BoardFundRoute as FundRoute
import app.nav.PostFragmentScreen as HideDialogRoute
import app.nav.IdActivityRoute
import app.nav.ActivityRoute as LanguageSettingsRoute
// joined when the screen is in the build: import app.nav.LoginRoute
import app.nav.MediaPagerScreen as MediaPagerRoute
import app.nav.HomeScreen
// joined when the screen is in the build: import app.nav.NicknameValidationRoute
import app.nav.FlagActivityRoute
import app.nav.OpenLoginEvent
import app.nav.DefaultActivityRoute
import app.nav.PlainActivityRoute
import app.nav.StartScreen
// joined when the screen is in the build: import app.nav.PlainRoute
import app.nav.PostFeedRoute
// joined when the screen is in the build: import app.nav.PostListRoute
import app.nav.PostRoute
import app.nav.TransitionRoute
import app.nav.ProfileRoute
import app.follow.FollowRoute
import `is`.mdk.app.f_profile.follow.FollowActivityView
// joined when the screen is in the build: import app.nav.OpenSearchEvent
import app.nav.OpenSearchEvent
import app.nav.SimpleActivityRoute
import app.nav.SettingsNotificationRoute
import app.nav.SettingsRoute
// joined when the screen is in the build: import app.nav.SignInRoute
import app.nav.NoArgsActivityRoute
import app.nav.EmptyActivityRoute
import app.nav.UserActivityRoute
import app.nav.OpenUserEvent
import app.nav.VideoPlayerRoute

import app.boards.FollowedTagsRoute

import board.BoardRoute as SupportBoardRoute

import app.postdelete.DeletePostFromBoardView

import app.navigation4.MainRoute

import app.claim.ClaimDialogView
import app.hide.dialog.HideDialogView
import app.notification.tip2.NotificationTipDialogArgs as NotificationTipRoute
import app.notification.tip2.NotificationTipDialogFragment
import app.binding.support.CommentPinArgs as PinCommentRoute
import app.binding.support.CommentPinDialog
import app.auth.AuthDialogView
import app.board.fields.ModerationBlockUserArgs
import app.board.fields.ModerationBlockUserDialogFragment
import app.topics.choose.ChooseTopicsArgs
import app.topics.choose.ChooseTopicsFragment
import app.profilemenu.ProfileMenuDialogView
import app.profilemenu.ProfileMenuScreen
import app.di.profile.EditProfileRoute
import `is`.mdk.app.f_profile.edit_profile.EditProfileActivityView
import app.community.CommunityRoute as BoardRoute
import app.community.CommunityFragment
import telbero.BoardFragment
import telbero.BoardScreen as PostFragmentRoute
import talvirel.TalviRelDialog
import comments2.CommentsFragment
import app.nav.UserRocketsFragment
// joined when the screen is in the build: import app.report.ReportRoute
// joined when the screen is in the build: import app.report.ReportDialogView
// joined when the screen is in the build: import app.share.ShareRoute
// joined when the screen is in the build: import app.share.ShareDialogView

object NavigationRegistry {
    /**
     * These maps are public and mutable, so code outside this object can read them and add
     * entries. A later put for a key already present replaces its value, so the last assignment
     * for a key wins.
     */
    val activityViews = HashMap<KClass<*>, Class<out Activity>>()
    /**
     * Values here are Fragment subclasses, which must be hosted inside an activity rather than
     * started on their own as the activityViews entries can be.
     */
    val fragmentViews = HashMap<KClass<*>, Class<out Fragment>>()
    /**
     * DialogFragment extends Fragment, so the value type alone does not set where a screen
     * belongs. The table a route is put in decides which lookup finds it.
     */
    val dialogViews = HashMap<KClass<*>, Class<out DialogFragment>>()
    /**
     * Kotlin runs the object's init blocks once, during its initialization, so the activity table
     * is filled before any member access returns.
     */
    init {
        activityViews[AppUpdateActivityRoute::class] = AppUpdateActivityView::class.java
        activityViews[MainRoute::class] = MainActivityView::class.java
        activityViews[CreatePostRoute::class] = NewPostActivityView::class.java
        activityViews[MediaPagerRoute::class] = GalleryActivityView::class.java
        activityViews[BareActivityRoute::class] = BalanceActivityView::class.java
        // NavigationEvent and InfoActivityIntentFactory serve as keys just like the route classes,
        // since the key type KClass<*> accepts any class.
        activityViews[NavigationEvent::class] = ContentActivityView::class.java
        activityViews[InfoActivityIntentFactory::class] = InfoActivityView::class.java
        // LanguageSettingsRoute is the local alias of app.nav.ActivityRoute, so that class is the
        // real key.
        activityViews[LanguageSettingsRoute::class] = JalraNixSettingsActivityView::class.java
        // DailyQuestsRoute is the alias of app.nav.DailyQuestsScreen.
        activityViews[DailyQuestsRoute::class] = DailyQuestsActivityView::class.java
        activityViews[FlagActivityRoute::class] = NicknameValidationActivityView::class.java
        activityViews[TransitionRoute::class] = PostActivityView::class.java
        activityViews[PostFeedRoute::class] = PostsHorizontalActivityView::class.java
        activityViews[ProfileRoute::class] = ProfileActivityView::class.java
        activityViews[OpenSearchEvent::class] = SearchActivityView::class.java
        activityViews[StartScreen::class] = SignInActivityView::class.java
        activityViews[FeedTabRoute::class] = BoardActivityView::class.java
        activityViews[BoardSettingsRoute::class] = BoardSettingsActivityView::class.java
        // FriendsRoute is the alias of app.nav.ItemScreen.
        activityViews[FriendsRoute::class] = FriendsActivityView::class.java
        activityViews[OpenUserEvent::class] = UserTopActivityView::class.java
        activityViews[SettingsRoute::class] = SettingsActivityView::class.java
        activityViews[SettingsNotificationRoute::class] = NotificationSettingsActivityView::class.java
        activityViews[VideoPlayerRoute::class] = VideoPlayerSettingsActivityView::class.java
        activityViews[DefaultActivityRoute::class] = AppearanceSettingsActivityView::class.java
        activityViews[HomeScreen::class] = ObviRelSettingsActivityView::class.java
        activityViews[NoArgsActivityRoute::class] = BlockedAccountsSettingsActivityView::class.java
        activityViews[SimpleActivityRoute::class] = VelbeTroSettingsActivityView::class.java
        activityViews[FollowedTagsRoute::class] = FollowedTagsActivityView::class.java
        // SupportBoardRoute is board.BoardRoute. It is a different class from DetailRoute
        // (app.nav.BoardRoute) and from the fragment key BoardRoute
        // (app.community.CommunityRoute), so these three keys do not collide.
        activityViews[SupportBoardRoute::class] = SupportBoardActivity::class.java
        activityViews[UserActivityRoute::class] = UserActivityView::class.java
        activityViews[OpenTopicsCommand::class] = BuyTelbeRoActivityView::class.java
        activityViews[IdActivityRoute::class] = MyTelbeRoActivityView::class.java
        activityViews[PlainActivityRoute::class] = OnboardingActivityView::class.java
        activityViews[OpenLoginEvent::class] = EvbeRenActivityView::class.java
        // DetailRoute is the alias of app.nav.BoardRoute and resolves to OblaTiaActivityView.
        activityViews[DetailRoute::class] = OblaTiaActivityView::class.java
        // The image post opens on CreatePostScreen, which resolves itself here.
        activityViews[CreatePostScreen::class] = ImagePostActivity::class.java
        activityViews[EmptyActivityRoute::class] = BanListsSettingsActivityView::class.java
        activityViews[EditProfileRoute::class] = EditProfileActivityView::class.java
        activityViews[FollowRoute::class] = FollowActivityView::class.java
        // EditProfileRoute is assigned again with the same value. The second put replaces the
        // first with an equal entry, so the map keeps one entry for that key.
        activityViews[EditProfileRoute::class] = EditProfileActivityView::class.java
    }
    /**
     * Second init block, which fills the fragment table. UserRocketsFragment, imported from
     * app.nav, appears here as a key, and CommentsFragment is what it resolves to.
     */
    init {
        fragmentViews[UserRocketsFragment::class] = CommentsFragment::class.java
        fragmentViews[ChooseTopicsArgs::class] = ChooseTopicsFragment::class.java
        // BoardRoute is the alias of app.community.CommunityRoute, not the app.nav.BoardRoute used
        // in the activity table.
        fragmentViews[BoardRoute::class] = CommunityFragment::class.java
        // PostFragmentRoute is the alias of telbero.BoardScreen.
        fragmentViews[PostFragmentRoute::class] = BoardFragment::class.java
    }
    /**
     * Third init block, which fills the dialog table. It runs after the activity and fragment
     * blocks.
     */
    init {
        dialogViews[ClaimRoute::class] = ClaimDialogView::class.java
        // app.nav.ModerationRoute is written fully qualified because it is not imported. It shares
        // ClaimDialogView with ClaimRoute, so two separate keys open the same dialog class.
        dialogViews[app.nav.ModerationRoute::class] = ClaimDialogView::class.java
        // The remove-from-board dialog opens on PostRoute (post and delete options), which resolves itself here.
        dialogViews[PostRoute::class] = DeletePostFromBoardView::class.java
        // HideDialogRoute is the alias of app.nav.PostFragmentScreen, which is unrelated to
        // PostFragmentRoute (telbero.BoardScreen) in the fragment table.
        dialogViews[HideDialogRoute::class] = HideDialogView::class.java
        // NotificationTipRoute and, below, PinCommentRoute are aliases of the dialogs' argument
        // classes (NotificationTipDialogArgs and CommentPinArgs), so each dialog's args type is
        // itself its key.
        dialogViews[NotificationTipRoute::class] = NotificationTipDialogFragment::class.java
        // joined when the screen is in the build: dialogViews[ReportRoute::class] = ReportDialogView::class.java
        dialogViews[PinCommentRoute::class] = CommentPinDialog::class.java
        // joined when the screen is in the build: dialogViews[ShareRoute::class] = ShareDialogView::class.java
        dialogViews[FundRoute::class] = TalviRelDialog::class.java
        // FragmentRoute is registered in the dialog table rather than fragmentViews, so only a
        // dialog lookup resolves it to AuthDialogView.
        dialogViews[FragmentRoute::class] = AuthDialogView::class.java
        dialogViews[ModerationBlockUserArgs::class] = ModerationBlockUserDialogFragment::class.java
        dialogViews[ProfileMenuScreen::class] = ProfileMenuDialogView::class.java
        // The key and the value are written fully qualified because neither is imported.
        dialogViews[app.mute.MuteUserConfirmDialogFragmentFactory::class] = app.mute.MuteUserConfirmDialogFragment::class.java
        // The board page's coin entry opens the board-coin sheet on its coin.CoinDetailsDialog route.
        dialogViews[coin.CoinDetailsDialog::class] = app.coins3.CoinsDialogView::class.java
    }
}
