/*
 * Binds the profile screen layout to typed view fields, so callers reach its views without
 * repeated lookups. inflate builds the view tree from fragment_profile, may add it to a parent,
 * and then hands it to bind. bind looks up each required child by id and stops at the first lookup
 * that returns null; otherwise it builds the binding from the views it found. The root itself must
 * be a SwipeRefreshLayout, and that one object fills both rootView and refreshLayout. A missing
 * child ends in a NullPointerException that names the resource of that id.
 */
package main.community.app.user_impl.databinding;

import M3.ViewBinding;

import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.widget.FameView;
import main.community.app.base_ui.widget.settings.notification.NotificationPermissionRequestView;
import main.community.app.base_ui.widget.user_top.RoundImageView;
import main.community.app.user_impl.R;

public final class FragmentProfileBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final RoundImageView avatar;

  public final LinearLayout bottomContainer;

  public final ComposeView composeView;

  public final FameView fameView;

  public final LinearLayout headerLayout;

  public final NotificationPermissionRequestView notificationPermission;

  public final PlaceHolderView placeHolder;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both parameters.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final SwipeRefreshLayout rootView;

  /**
   * Typed as plain View because bind does not cast this lookup, so callers get only View methods
   * here.
   */
  public final View spacer;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Only stores references and does no null checks, so the non-null fields rest entirely on bind's
   * checks. Several parameters share a type (two LinearLayouts, two SwipeRefreshLayouts), so the
   * compiler cannot catch a caller that swaps them; the argument order must follow this parameter
   * list exactly.
   */
  public FragmentProfileBinding(SwipeRefreshLayout rootView,
      AppBarLayout appBar, LinearLayout headerLayout,
      PlaceHolderView placeHolder, RoundImageView avatar,
      FameView fameView, TextView titleText,
      NotificationPermissionRequestView notificationPermission, View spacer,
      LinearLayout bottomContainer, SwipeRefreshLayout refreshLayout,
      TabLayout tabLayout, Toolbar toolbar, ComposeView composeView,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.placeHolder = placeHolder;
    this.avatar = avatar;
    this.fameView = fameView;
    this.titleText = titleText;
    this.notificationPermission = notificationPermission;
    this.spacer = spacer;
    this.bottomContainer = bottomContainer;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.composeView = composeView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that refreshLayout holds.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The addView below then adds it, so the root is added at most once.
    // A caller that passes attachToParent true must also pass a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching. When a null check breaks out of this labeled
    // block, id still names the view that was missing. For example, if the place_holder lookup
    // returns null, the block exits with id equal to R.id.place_holder, and the message below
    // names that resource. Lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.control_button;
      ImageView controlButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nav_content;
      ConstraintLayout navContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (navContent == null) {
        break missingId;
      }

      id = R.id.place_holder;
      PlaceHolderView placeHolder = (PlaceHolderView) ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = 2131362678;
      RoundImageView userAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = 2131362679;
      FameView userFame = (FameView) ViewBindings.findChildViewById(rootView, id);
      if (userFame == null) {
        break missingId;
      }

      id = 2131362681;
      CollapsingToolbarLayout userInfoCollapising = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollapising == null) {
        break missingId;
      }

      id = 2131362680;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = 2131362682;
      NotificationPermissionRequestView userNotificationPermission = (NotificationPermissionRequestView) ViewBindings.findChildViewById(rootView, id);
      if (userNotificationPermission == null) {
        break missingId;
      }

      id = 2131362683;
      CoordinatorLayout userPageContent = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (userPageContent == null) {
        break missingId;
      }

      id = 2131362684;
      View userPagePullMenu = ViewBindings.findChildViewById(rootView, id);
      if (userPagePullMenu == null) {
        break missingId;
      }

      id = 2131362685;
      LinearLayout userPagePullMenuContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userPagePullMenuContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout userPageTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (userPageTab == null) {
        break missingId;
      }

      id = 2131362885;
      Toolbar userPageToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (userPageToolbar == null) {
        break missingId;
      }

      id = 2131362919;
      ComposeView userPageTopAppBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (userPageTopAppBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 userPageViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (userPageViewPager == null) {
        break missingId;
      }

      // swipeRefresh and the cast root are the same object, so rootView and refreshLayout end up
      // identical.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, appBar, headerLayout,
          placeHolder, userAvatar, userFame, userName, userNotificationPermission,
          userPagePullMenu, userPagePullMenuContent, swipeRefresh, userPageTab, userPageToolbar,
          userPageTopAppBar, userPageViewPager);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
