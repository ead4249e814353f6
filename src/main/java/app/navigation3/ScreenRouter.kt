package app.navigation3

// joined when the screen is in the build: import about.AboutView
// joined when the screen is in the build: import activity.ScreenActivity
import android.content.Intent
import android.os.Bundle
import app.auth.AuthDialogView
import app.banner.injection.BoardRestrictionsFragment as BannerFragment
import app.board.wiring.BoardFragment
// joined when the screen is in the build: import boardactions.BoardActionsFragment
import app.soldetia.SoldeTiaFragment
import app.dortevio.CommentsFragment as DorteVioCommentsFragment
import app.boardedit.BoardEditCommentFragment
import talvirel.TalviRelDialog
// joined when the screen is in the build: import boardpage.BoardPageFragment
import app.boards.FollowedBoardsFragment
import app.boards.MyBoardsFragment
// joined when the screen is in the build: import bundle.BundleWidget
import permission.NoCameraPermissionDialogFragment
import app.topics.choose.ChooseTopicsFragment
import app.di4.ChooseTopicsScreenController
import app.claim.ClaimDialogView
import comments2.CommentsFragment
import app.di4.CommentsScreenController
import app.community.CommunityFragment
// joined when the screen is in the build: import app.di.components.AboutScreen
// joined when the screen is in the build: import app.di.components.ContactScreen
// joined when the screen is in the build: import app.di.components.FeedbackScreen
// joined when the screen is in the build: import app.di.components.HelpScreen
// joined when the screen is in the build: import components.KeyScreen
// joined when the screen is in the build: import app.di.components.PrivacyScreen
// joined when the screen is in the build: import components.TargetScreen
// joined when the screen is in the build: import app.di.components.TermsScreen
// joined when the screen is in the build: import app.di.components.WalletScreen
import app.di3.ArticleScreen
import app.di3.CartScreen
import app.di3.ChatScreen
import app.di3.DetailsScreen
import app.di3.FeedScreen
// joined when the screen is in the build: import dialogs.HideDialogScreen
// joined when the screen is in the build: import app.di3.HomeScreen
import app.di3.LoginScreen
import app.di3.MapScreen
import app.di3.OrdersScreen
// joined when the screen is in the build: import dialogs.SearchDialogScreen
import app.di3.ShopScreen
import app.di3.SignupScreen
// joined when the screen is in the build: import entry.EntryActivity
// joined when the screen is in the build: import feed.FeedFragment
import app.following.notifications.FollowingNotificationFragmentView
import app.permission.NoGalleryPermissionDialogFragment
import app.hide.dialog.HideDialogView
// joined when the screen is in the build: import home.HomeDialog
import app.di4.BannerRouter as BannerHost
// joined when the screen is in the build: import hosts.BoardActionsHost
import app.di4.SoldeTiaRouter as BoardAdministrationHost
import app.di4.AutomodCommentsRouter as BoardAutomodCommentsHost
import app.di4.BoardEditCommentRouter as BoardEditCommentHost
import app.di4.BoardRouter as BoardHost
// joined when the screen is in the build: import hosts.BoardPageHost
// joined when the screen is in the build: import hosts.ChooseTopicsHost
// joined when the screen is in the build: import hosts.CommentsHost
import app.di4.CommunityRouter as CommunityHost
import telbero.BoardFragment as TelbeRoFragment
import app.di4.TelbeRoRouter
// joined when the screen is in the build: import hosts.FeedHost
import app.di4.FollowedBoardsRouter as FollowedBoardsHost
import app.di4.FollowingNotificationScreenController as FollowingNotificationHost
import app.di4.CydaRaScreenController as MediaFullscreenHost
import app.di4.MyBoardsRouter as MyBoardsHost
import app.di4.NotificationsRouter as NotificationListHost
import app.di4.BoardNotificationsRouter as NotificationsHost
import app.di4.PagedFeedRouter
import app.di4.PostRouter as PostHost
import app.di4.FeedRouter
// joined when the screen is in the build: import hosts.ProfileHost
import app.di4.ScreenFragmentRouter as ScreenFragmentHost
import app.di4.SearchRouter as SearchHost
// joined when the screen is in the build: import hosts.SearchStartHost
import app.di4.SupportBoardRouter as SupportBoardScreen
// joined when the screen is in the build: import hosts.TopicsHost
import app.di4.UserActivityRouter as UserActivityScreen
import app.imagesource.ImageSourceSelectDialogFragment
// joined when the screen is in the build: import app.intent.TargetActivity
import `is`.mdk.app.cf_posts.explorecontrol.ExploreControlWidgetView
import `is`.mdk.app.cf_tags.widget.popular_tag.PopularTagWidgetView
import `is`.mdk.app.cf_tags.widget.post_tag.PostTagWidgetView
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView
import `is`.mdk.app.f_auth.country.list.JalraNixSettingsActivityView
import `is`.mdk.app.f_auth.nickname.NicknameValidationActivityView
import `is`.mdk.app.f_auth.sign_in.SignInActivityView
import `is`.mdk.app.f_balance.balance.BalanceActivityView
import `is`.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView
import `is`.mdk.app.f_balance.deposit.DepositActivityView
import `is`.mdk.app.f_balance.my.MyTelbeRoActivityView
import `is`.mdk.app.f_balance.send.SupportBoardActivity
import `is`.mdk.app.f_balance.withdraw.WithdrawActivityView
import `is`.mdk.app.f_content.ContentActivityView
import `is`.mdk.app.f_friend.FriendsActivityView
import `is`.mdk.app.f_gallery.gallery.GalleryActivityView
import `is`.mdk.app.f_gamification.DailyQuestsActivityView
import `is`.mdk.app.f_leaderboard.UserTopActivityView
import `is`.mdk.app.f_main.MainActivityView
import `is`.mdk.app.f_main.boards_topic.EvbeRenActivityView
import `is`.mdk.app.f_main.feed.widget.update.AppUpdatePopupWidgetView
import `is`.mdk.app.f_main.onboarding.OnboardingActivityView
import `is`.mdk.app.f_new_post.board.AddBoardActivityView
import `is`.mdk.app.f_new_post.new_post.NewPostActivityView
import `is`.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity
import `is`.mdk.app.f_post.PostActivityView
import `is`.mdk.app.f_post.post.comment_image.CommentImageView
import `is`.mdk.app.f_post.post.favored.FavoredUserListActivityView
import `is`.mdk.app.f_post.post.horizontal.PostsHorizontalActivityView
import `is`.mdk.app.f_post.post.video.VideoFullScreenActivityView
import `is`.mdk.app.f_profile.edit_profile.EditProfileActivityView
import `is`.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView
import `is`.mdk.app.f_profile.faved.PrideToActivityView
import `is`.mdk.app.f_profile.follow.FollowActivityView
import `is`.mdk.app.f_profile.follow.tags.FollowedTagsActivityView
import `is`.mdk.app.f_profile.info.InfoActivityView
import `is`.mdk.app.f_profile.profile.ProfileActivityView
import `is`.mdk.app.f_profile.profile.widget.favorites.FavoritesWidgetView
import `is`.mdk.app.f_profile.profile.widget.friends.FriendsBannerWidgetView
import `is`.mdk.app.f_profile.settings.SettingsActivityView
import `is`.mdk.app.f_profile.settings.appearance.AppearanceSettingsActivityView
import `is`.mdk.app.f_profile.settings.banlists.BanListsSettingsActivityView
import `is`.mdk.app.f_profile.settings.blockedaccounts.BlockedAccountsSettingsActivityView
import `is`.mdk.app.f_profile.settings.obvirel.ObviRelSettingsActivityView
import `is`.mdk.app.f_profile.settings.velbetro.VelbeTroSettingsActivityView
import `is`.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView
import `is`.mdk.app.f_profile.settings.video_player.VideoPlayerSettingsActivityView
import `is`.mdk.app.f_splash.SplashActivityView
import `is`.mdk.app.f_splash.update.AppUpdateActivityView
import `is`.mdk.app.f_useractivity.presentation.UserActivityView
import `is`.mdk.f_community.community.BoardActivityView
import `is`.mdk.f_community.community.admin_vote.OblaTiaActivityView
import `is`.mdk.f_community.community.board_settings.BoardSettingsActivityView
import `is`.mdk.f_search.main.SearchActivityView
// joined when the screen is in the build: import navigation.ScreenKey
import kotlin.reflect.KClass
// joined when the screen is in the build: import app.launch.LaunchActivity
// joined when the screen is in the build: import app.launcher.LaunchTarget
import cydara.CydaRaFragmentView
import notifications2.NotificationsFragment as NotificationListFragment
import app.board.setter.NotificationsFragment
import app.notification.tip2.NotificationTipDialogFragment
import paged.feed.PagedFeedFragmentView
import app.post.ui.PostFragmentView
import app.postdelete.DeletePostFromBoardView
import app.feed.PostsFragmentView
// joined when the screen is in the build: import privacy.PrivacyView
import app.profile3.ProfileFragment
import app.di4.ProfileScreenController
import rocket.RocketDialogFragment
import app.di2.AddBoardScreen
import app.di2.AppUpdateScreen
import app.di2.AppearanceSettingsScreen
import app.di2.BalanceScreen
import app.di2.BanListsSettingsScreen
import app.di2.BlockedAccountsSettingsScreen
import app.di2.OblaTiaScreen
import app.di2.BoardScreen
import app.di2.BoardSettingsScreen
import app.di2.EvbeRenScreen
import app.di2.BuyTelbeRoScreen
import app.di2.JalraNixScreen
import app.di2.ContentScreen
import app.di2.DailyQuestsScreen
import app.di2.DepositScreen
import app.di2.EditProfileScreen
import app.di2.PrideToScreen
import app.di2.FavoredUserListScreen
import app.di2.FollowScreen
import app.di2.FollowedTagsScreen
import app.di2.FriendsScreen
import app.di2.GalleryScreen
import app.di2.ImageCropScreen
import app.di2.ImagePostScreen
import app.di2.InfoScreen
import app.di2.MainScreen
import app.di2.ObviRelSettingsScreen
import app.di2.VelbeTroSettingsScreen
import app.di2.MyTelbeRoScreen
import app.di2.NewPostScreen
import app.di2.NicknameValidationScreen
import app.di2.NotificationSettingsScreen
import app.di2.OnboardingScreen
import app.di2.PostScreen
import app.di2.PostsHorizontalScreen
import app.di2.ProfileScreen
import app.di2.SearchScreen
import app.di2.SettingsScreen
import app.di2.SignInScreen
import app.di2.SplashScreen
import app.di2.UserTopScreen
import app.di2.VideoFullScreenScreen
import app.di2.VideoPlayerSettingsScreen
import app.di2.WithdrawScreen
import app.screen.base.ActivityComponentFactory
import app.screen.base.ActivityRouteBase
import app.screen.base.BaseScreenRouter
import app.screen.base.ModuleWidgetFactory as TagWidgetFactory
import app.screen.base.ModuleWidgetFactory as WidgetFactory
import app.search.SearchFragment
// joined when the screen is in the build: import searchdialog.SearchDialog
import app.injection.fields.SearchStartFragment
import app.di4.SearchStartRouter
// joined when the screen is in the build: import app.shortcut.ShortcutFeature
import app.inject.TopicsFragment
import app.di4.TopicsRouter
import screens.ScreenFragment
import app.wallet.TransactionDetailsDialog
import app.di5.AppUpdatePopupWidgetFactory
import app.di5.PopularTagWidgetFactory
import app.di5.CommentImageWidgetFactory
import app.di5.ExploreControlWidgetFactory
import app.di5.FavoritesWidgetFactory
import app.di5.FriendsWidgetFactory
import app.di5.MdkPlayerWidgetFactory
// joined when the screen is in the build: import widgets.PopularTagWidgetFactory
import app.di5.PostTagWidgetFactory

/**
 * ScreenRouter — Registry of screen factories keyed by output type.
 */
object ScreenRouter {

    // -----------------------------------------------------------------
    // Activity-based screens, created from an Intent
    // -----------------------------------------------------------------
    val intentFactories: HashMap<KClass<*>, (Intent) -> ActivityRouteBase> = HashMap<KClass<*>, (Intent) -> ActivityRouteBase>().apply {
        // Keys are the class a caller asks to open and values build the route for it from the
        // launching Intent. Lookup is by exact KClass, so a subclass or interface of a registered
        // key finds nothing. The map is a plain HashMap built once when the object is first
        // touched, so an unregistered class yields null from get() and the caller must handle that
        // case.
        put(SignInActivityView::class) { SignInScreen(it) }
        put(NicknameValidationActivityView::class) { NicknameValidationScreen(it) }
        put(ContentActivityView::class) { ContentScreen(it) }
        put(JalraNixSettingsActivityView::class) { JalraNixScreen(it) }
        put(BalanceActivityView::class) { BalanceScreen(it) }
        put(WithdrawActivityView::class) { WithdrawScreen(it) }
        put(MainActivityView::class) { MainScreen(it) }
        put(NewPostActivityView::class) { NewPostScreen(it) }
        put(PostActivityView::class) { PostScreen(it) }
        put(DepositActivityView::class) { DepositScreen(it) }
        put(FollowActivityView::class) { FollowScreen(it) }
        put(ProfileActivityView::class) { ProfileScreen(it) }
        put(PrideToActivityView::class) { PrideToScreen(it) }
        put(FavoredUserListActivityView::class) { FavoredUserListScreen(it) }
        put(VideoFullScreenActivityView::class) { VideoFullScreenScreen(it) }
        put(AddBoardActivityView::class) { AddBoardScreen(it) }
        put(SearchActivityView::class) { SearchScreen(it) }
        put(BoardActivityView::class) { BoardScreen(it) }
        put(BoardSettingsActivityView::class) { BoardSettingsScreen(it) }
        put(EditProfileActivityView::class) { EditProfileScreen(it) }
        put(ImageCropActivityView::class) { ImageCropScreen(it) }
        put(SplashActivityView::class) { SplashScreen(it) }
        put(AppUpdateActivityView::class) { AppUpdateScreen(it) }
        put(InfoActivityView::class) { InfoScreen(it) }
        put(DailyQuestsActivityView::class) { DailyQuestsScreen(it) }
        put(PostsHorizontalActivityView::class) { PostsHorizontalScreen(it) }
        put(GalleryActivityView::class) { GalleryScreen(it) }
        put(FriendsActivityView::class) { FriendsScreen(it) }
        put(UserTopActivityView::class) { UserTopScreen(it) }
        put(SettingsActivityView::class) { SettingsScreen(it) }
        put(NotificationSettingsActivityView::class) { NotificationSettingsScreen(it) }
        put(VideoPlayerSettingsActivityView::class) { VideoPlayerSettingsScreen(it) }
        put(AppearanceSettingsActivityView::class) { AppearanceSettingsScreen(it) }
        put(BanListsSettingsActivityView::class) { BanListsSettingsScreen(it) }
        put(ObviRelSettingsActivityView::class) { ObviRelSettingsScreen(it) }
        put(BlockedAccountsSettingsActivityView::class) { BlockedAccountsSettingsScreen(it) }
        put(VelbeTroSettingsActivityView::class) { VelbeTroSettingsScreen(it) }
        put(FollowedTagsActivityView::class) { FollowedTagsScreen(it) }
        // The key here is SupportBoardActivity rather than a class ending in ActivityView, so a
        // caller must look up exactly this class to reach SupportBoardScreen.
        put(SupportBoardActivity::class) { SupportBoardScreen(it) }
        put(UserActivityView::class) { UserActivityScreen(it) }
        // From here to PrivacyView the key and the built screen do not share a name, for example
        // AboutView builds ContactScreen and EntryActivity builds AboutScreen. Each pairing is
        // only what this map states, so renaming either side by its name alone would break routing
        // for that key.
        // joined when the screen is in the build: put(TargetActivity::class) { TargetScreen(it) }
        // joined when the screen is in the build: put(AboutView::class) { ContactScreen(it) }
        // ScreenKey is a navigation key type rather than a view, yet it is registered in the same
        // map, so any caller passing ScreenKey::class receives a KeyScreen built from the Intent.
        // joined when the screen is in the build: put(ScreenKey::class) { KeyScreen(it) }
        // joined when the screen is in the build: put(ScreenActivity::class) { WalletScreen(it) }
        // joined when the screen is in the build: put(LaunchTarget::class) { HelpScreen(it) }
        // joined when the screen is in the build: put(EntryActivity::class) { AboutScreen(it) }
        // ShortcutFeature and LaunchTarget are keys as well, so lookups by these classes go
        // through the same Intent path as the activity views above.
        // joined when the screen is in the build: put(ShortcutFeature::class) { TermsScreen(it) }
        // joined when the screen is in the build: put(LaunchActivity::class) { FeedbackScreen(it) }
        // joined when the screen is in the build: put(PrivacyView::class) { PrivacyScreen(it) }
        put(MyTelbeRoActivityView::class) { MyTelbeRoScreen(it) }
        put(BuyTelbeRoActivityView::class) { BuyTelbeRoScreen(it) }
        put(EvbeRenActivityView::class) { EvbeRenScreen(it) }
        put(OnboardingActivityView::class) { OnboardingScreen(it) }
        put(OblaTiaActivityView::class) { OblaTiaScreen(it) }
        // put() replaces any earlier value for the same key, so registering a class twice keeps
        // only the later factory with no error. Each key in this map appears once.
        put(ImagePostActivity::class) { ImagePostScreen(it) }
    }

    // -----------------------------------------------------------------
    // Intent-based component factories (none registered)
    // -----------------------------------------------------------------
    val serviceIntentFactories: HashMap<KClass<*>, (Intent) -> ActivityComponentFactory> = HashMap()

    // -----------------------------------------------------------------
    // Bundle-based Fragments
    // Fragments receiving Bundle instead of Intent
    // -----------------------------------------------------------------
    val bundleServiceFactories: HashMap<KClass<*>, (Bundle) -> BaseScreenRouter> = HashMap<KClass<*>, (Bundle) -> BaseScreenRouter>().apply {
        // Fragments get their arguments as a Bundle, so these factories take a Bundle rather than
        // an Intent. The values are hosts of type BaseScreenRouter, and each key is the fragment
        // class the host is built for.
        put(PagedFeedFragmentView::class) { PagedFeedRouter(it) }
        put(SearchStartFragment::class) { SearchStartRouter(it) }
        put(NotificationsFragment::class) { NotificationsHost(it) }
        put(NotificationListFragment::class) { NotificationListHost(it) }
        put(FollowingNotificationFragmentView::class) { FollowingNotificationHost(it) }
        put(ProfileFragment::class) { ProfileScreenController(it) }
        put(PostsFragmentView::class) { FeedRouter(it) }
        // joined when the screen is in the build: put(PostFragmentView::class) { PostHost(it) }
        put(SearchFragment::class) { SearchHost(it) }
        put(app.search4.SearchFragment::class) { app.di4.UserSearchRouter(it) }
        put(PostFragmentView::class) { PostHost(it) }
        // joined when the screen is in the build: put(FeedFragment::class) { FeedHost(it) }
        put(CommentsFragment::class) { CommentsScreenController(it) }
        // ScreenFragment maps to ScreenFragmentHost, a host for a generic fragment type. A more
        // specific fragment is still looked up by its own exact class, so it needs its own entry
        // if it should get a different host.
        put(ScreenFragment::class) { ScreenFragmentHost(it) }
        put(CydaRaFragmentView::class) { MediaFullscreenHost(it) }
        put(BoardFragment::class) { BoardHost(it) }
        put(SoldeTiaFragment::class) { BoardAdministrationHost(it) }
        put(app.board.automoderator.BoardAutomoderatorFragment::class) { app.di4.BoardAutomoderatorRouter(it) }
        // joined when the screen is in the build: put(BoardActionsFragment::class) { BoardActionsHost(it) }
        put(BannerFragment::class) { BannerHost(it) }
        put(DorteVioCommentsFragment::class) { BoardAutomodCommentsHost(it) }
        put(BoardEditCommentFragment::class) { BoardEditCommentHost(it) }
        put(CommunityFragment::class) { CommunityHost(it) }
        put(TelbeRoFragment::class) { TelbeRoRouter(it) }
        // joined when the screen is in the build: put(BoardPageFragment::class) { BoardPageHost(it) }
        put(TopicsFragment::class) { TopicsRouter(it) }
        put(ChooseTopicsFragment::class) { ChooseTopicsScreenController(it) }
        put(FollowedBoardsFragment::class) { FollowedBoardsHost(it) }
        // A fragment class missing from this map gets null on lookup, just like the Intent map.
        put(MyBoardsFragment::class) { MyBoardsHost(it) }
        // The auth dialog's configurator is a fragment configurator too (ArticleScreen is a
        // ScreenComponentFactory), so it is served from here.
        put(AuthDialogView::class) { ArticleScreen(it) }
        // The rocket dialog's configurator (MapScreen) is a fragment configurator as well.
        put(RocketDialogFragment::class) { MapScreen(it) }
        put(TransactionDetailsDialog::class) { ShopScreen(it) }
        put(NotificationTipDialogFragment::class) { OrdersScreen(it) }
        // The edit-profile screen's image source choice and its no-permission dialogs.
        put(ImageSourceSelectDialogFragment::class) { LoginScreen(it) }
        put(NoCameraPermissionDialogFragment::class) { SignupScreen(it) }
        put(NoGalleryPermissionDialogFragment::class) { ChatScreen(it) }
        // The hide-post dialog's configurator also serves its two mute confirmations.
        put(HideDialogView::class) { app.di3.SettingsScreen(it) }
        put(DeletePostFromBoardView::class) { CartScreen(it) }
        // The board page's fund sheet and board-coin sheet.
        put(TalviRelDialog::class) { DetailsScreen(it) }
        put(app.coins3.CoinsDialogView::class) { app.di4.CoinsRouter(it) }
        // The claim (report) dialog.
        put(ClaimDialogView::class) { FeedScreen(it) }
    }

    // -----------------------------------------------------------------
    // Bundle-based BundleWidgets
    // BundleWidgets receiving Bundle instead of Intent
    // -----------------------------------------------------------------
    // joined when the screen is in the build: val bundleWidgetFactories: HashMap<KClass<*>, (Bundle) -> BundleWidget<*>> = HashMap<KClass<*>, (Bundle) -> BundleWidget<*>>().apply {
        // Dialog classes are keys here and each value builds a BundleWidget from a Bundle. Most
        // names do not line up, for example TransactionDetailsDialog builds ShopScreen and
        // AuthDialogView builds ArticleScreen, so only this map tells which widget serves which
        // dialog.
        // joined when the screen is in the build: put(TalviRelDialog::class) { DetailsScreen(it) }
        // joined when the screen is in the build: put(SearchDialog::class) { SearchDialogScreen(it) }
        // joined when the screen is in the build: put(ClaimDialogView::class) { FeedScreen(it) }
        // HideDialogView and SearchDialog are the only entries whose widget name follows the
        // dialog name. That makes name-based guessing unreliable for the rest of this map.
        // joined when the screen is in the build: put(HideDialogView::class) { HideDialogScreen(it) }
        // joined when the screen is in the build: put(ImageSourceSelectDialogFragment::class) { LoginScreen(it) }
        // joined when the screen is in the build: put(NoCameraPermissionDialogFragment::class) { SignupScreen(it) }
        // joined when the screen is in the build: put(NoGalleryPermissionDialogFragment::class) { ChatScreen(it) }
        // joined when the screen is in the build: put(HomeDialog::class) { HomeScreen(it) }
        // Each lambda builds a new widget on every call. No instance is cached between lookups.
    // joined when the screen is in the build: }

    // -----------------------------------------------------------------
    // Widget factories
    // Value: () -> WidgetFactory
    // -----------------------------------------------------------------
    val widgetFactories: HashMap<KClass<*>, () -> WidgetFactory> = HashMap<KClass<*>, () -> WidgetFactory>().apply {
        // These factories take no arguments. Each call creates a fresh factory, so nothing built
        // here is shared between callers unless the caller keeps it.
        put(AppUpdatePopupWidgetView::class) { AppUpdatePopupWidgetFactory() }
        // PopularTagWidgetFactory is a ModuleWidgetFactory, so it is registered here rather than
        // with the tag widgets below.
        put(PopularTagWidgetView::class) { PopularTagWidgetFactory() }
        // The key CommentImageView does not carry the WidgetView suffix used by the other keys.
        // Lookups must use this exact class.
        put(CommentImageView::class) { CommentImageWidgetFactory() }
        put(FavoritesWidgetView::class) { FavoritesWidgetFactory() }
        put(FriendsBannerWidgetView::class) { FriendsWidgetFactory() }
        // Player and profile widgets are registered in the same map. One map holds every
        // WidgetFactory type, and callers select by the view class they render.
        put(MdkPlayerWidgetView::class) { MdkPlayerWidgetFactory() }
        // ExploreControlWidgetView's factory is a ModuleWidgetFactory like the others, so it is
        // registered here.
        put(ExploreControlWidgetView::class) { ExploreControlWidgetFactory() }
    }

    // -----------------------------------------------------------------
    // TagWidget factories
    // Value: () -> TagWidgetFactory
    // -----------------------------------------------------------------
    val tagWidgetFactories: HashMap<KClass<*>, () -> TagWidgetFactory> = HashMap<KClass<*>, () -> TagWidgetFactory>().apply {
        // Tag widget views are kept apart from widgetFactories because their values have a
        // different type, TagWidgetFactory. A class registered only here is not found by a lookup
        // in widgetFactories.
        put(PostTagWidgetView::class) { PostTagWidgetFactory() }
    }
}
