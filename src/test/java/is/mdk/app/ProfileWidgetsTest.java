package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;


import app.core.AppComponentHolder;
import backend.Backend;
import is.mdk.app.domain.user.User;
import is.mdk.app.f_profile.profile.widget.favorites.FavoritesWidgetView;
import is.mdk.app.f_profile.profile.widget.friends.FriendsBannerWidgetView;

/**
 * The profile widgets in the profile header's info block, each built by its ScreenRouter widget factory (app/di5): the
 * friends banner (among the own profile's banners) loads the user's referral figures from the server (`referral`); the
 * favorites widget loads the posts the shown user faved (`users/{id}/posts`) into its carousel and shows their count.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileWidgetsTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void friendsBannerShowsInvitedFriends() throws Exception {
        // erin signs up with alice's invite code, which earns alice a reward.
        post("auth/registerv2", "{\"socialNetwork\":0,\"socialNetworkToken\":\"erin\",\"nickname\":\"erin\",\"invite\":\"REF101\"}");
        FriendsBannerWidgetView banner = friendsBanner();
        TextView count = banner.findViewById(R.id.profile_banner_count_tv);
        assertTrue("the banner counts the invited friends", PostMenuDialogsTest.await(() -> "1".contentEquals(count.getText())));
        assertEquals("1 friend", ((TextView) banner.findViewById(R.id.friends_banner_subtitle_tv)).getText().toString());
        assertEquals("the reward star shows", View.VISIBLE, banner.findViewById(R.id.friends_banner_reward_star_view).getVisibility());
    }

    @Test
    public void friendsBannerWithoutNewFriendsShowsTheMonthsReward() throws Exception {
        // erin's sign-up earns alice 1.0 this month; once alice has seen her friends none is new, so the reward is shown
        post("auth/registerv2", "{\"socialNetwork\":0,\"socialNetworkToken\":\"erin\",\"nickname\":\"erin\",\"invite\":\"REF101\"}");
        Screens.call("PUT", "referral/seen", null, Screens.signIn(0, "seed-alice"));
        TextView subtitle = friendsBanner().findViewById(R.id.friends_banner_subtitle_tv);
        assertTrue(PostMenuDialogsTest.await(() -> subtitle.getText().length() > 0));
        assertEquals("Friends banner reward subtitle  1.0", subtitle.getText().toString());
    }

    @Test
    public void friendsBannerWithoutFriendsShowsTheDefaultText() throws Exception {
        FriendsBannerWidgetView banner = friendsBanner();
        TextView subtitle = banner.findViewById(R.id.friends_banner_subtitle_tv);
        assertTrue(PostMenuDialogsTest.await(() -> subtitle.getText().length() > 0));
        assertEquals(app.getString(R.string.friends_banner_default_subtitle_text), subtitle.getText().toString());
        assertEquals("0", ((TextView) banner.findViewById(R.id.profile_banner_count_tv)).getText().toString());
        assertEquals("no reward, no star", View.GONE, banner.findViewById(R.id.friends_banner_reward_star_view).getVisibility());
    }

    @Test
    public void favoritesWidgetShowsThePostsTheUserFaved() throws Exception {
        // bob has faved alice's sunny-spot post; his profile (opened as NotificationsPresenter builds it) shows it
        Screens.startSignedIn(app);
        Activity profile = Screens.start(new app.nav.ProfileRoute(102L, "", false, true, false).createIntent(app)).get();
        assertTrue(PostMenuDialogsTest.await(() -> profile.findViewById(R.id.info_favorites_widget) != null));
        FavoritesWidgetView widget = profile.findViewById(R.id.info_favorites_widget);
        ViewGroup carousel = widget.findViewById(R.id.profile_favorites_carousel);
        assertTrue("the carousel shows the faved post", PostMenuDialogsTest.await(() -> carousel.getChildCount() > 0));
        assertEquals("My cat found the sunny spot", ((TextView) carousel.getChildAt(0)).getText().toString());
        assertEquals(1, carousel.getChildCount());
        assertEquals("1", ((TextView) widget.findViewById(R.id.profile_banner_count_tv)).getText().toString());
        assertEquals(View.VISIBLE, widget.getVisibility());
    }

    @Test
    public void favoritesWidgetOfAUserWithoutFavoritesStaysHidden() throws Exception {
        FavoritesWidgetView widget = ownProfile().findViewById(R.id.info_favorites_widget);
        // alice herself has faved nothing
        User alice = AppComponentHolder.INSTANCE.getAppComponent().getRouter().observeUser(101).blockingLast();
        assertEquals(0, alice.getFavoritesCount());
        assertEquals(View.GONE, widget.getVisibility());
        assertEquals(0, ((ViewGroup) widget.findViewById(R.id.profile_favorites_carousel)).getChildCount());
    }

    /** Signs in as alice and opens her profile tab, which holds the friends banner and the favorites widget. */
    private Activity ownProfile() throws Exception {
        Activity main = Screens.startSignedIn(app);
        main.findViewById(R.id.fourth_image_button).performClick();
        assertTrue("alice's profile is shown", PostMenuDialogsTest.await(() -> Screens.describe(main).contains("\"Cat person.\"")));
        return main;
    }

    private FriendsBannerWidgetView friendsBanner() throws Exception {
        return ownProfile().findViewById(R.id.info_friends_banner);
    }

    private static String post(String path, String json) {
        return Screens.call("POST", path, json, null);
    }
}
