/*
 * Binds a profile screen whose root is a swipe-refresh layout wrapping a header view, an info row,
 * a notification permission prompt, a placeholder, and a coordinator with content, tabs and a
 * pager. bind resolves each child in order and builds a nested InfoRowBinding from the info row
 * view it finds. It throws on the first missing id, including ids missing inside the nested row.
 * The root object is exposed twice, through getRoot and as refreshLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.settings.notification.NotificationPermissionRequestView;
import is.mdk.app.f_profile.profile.header.ProfileHeaderView;
import resources.EditProfileIds;
import resources.LayoutConstants;

public final class ProfileTabsBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ProfileHeaderView profileHeader;

  /**
   * A nested binding rather than a view; its own fields reach the row's icon, title and subtitle.
   */
  public final InfoRowBinding infoRow;

  public final NotificationPermissionRequestView permissionRequest;

  public final PlaceHolderView placeHolder;

  public final CoordinatorLayout coordinator;

  public final View contentView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Same object as rootView; no separate refresh view is looked up.
   */
  public final SwipeRefreshLayout refreshLayout;

  private ProfileTabsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProfileHeaderView profileHeader, @NonNull InfoRowBinding infoRow,
      @NonNull NotificationPermissionRequestView permissionRequest,
      @NonNull PlaceHolderView placeHolder, @NonNull CoordinatorLayout coordinator,
      @NonNull View contentView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.profileHeader = profileHeader;
    this.infoRow = infoRow;
    this.permissionRequest = permissionRequest;
    this.placeHolder = placeHolder;
    this.coordinator = coordinator;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToParent true adds the root via addView and so
    // needs a non-null parent.
    View root = inflater.inflate(LayoutConstants.profile_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = EditProfileIds.profile_header;
      ProfileHeaderView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = EditProfileIds.profile_info_row;
      View infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. If the row lacks its subtitle,
      // the exception names info_row_subtitle even when later outer children such as the pager are
      // also missing. It also casts the row view to LinearLayout.
      InfoRowBinding infoRowBinding = InfoRowBinding.bind(infoRow);

      id = EditProfileIds.notification_permission_request;
      NotificationPermissionRequestView permissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequest == null) {
        break missingId;
      }

      id = EditProfileIds.profile_placeholder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = EditProfileIds.profile_coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = EditProfileIds.profile_content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = EditProfileIds.profile_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = EditProfileIds.profile_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view doubles as the refresh layout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Both the root and refreshLayout come from rootView. The cast to SwipeRefreshLayout happens
      // only after all eight lookups succeed, so a root of another type throws ClassCastException
      // at this point.
      return new ProfileTabsBinding((SwipeRefreshLayout) rootView, profileHeader, infoRowBinding,
          permissionRequest, placeHolder, coordinator, contentView, tabLayout, viewPager,
          refreshLayout);
    }
    // id names the last lookup attempted by this method. Failures inside InfoRowBinding.bind throw
    // from there and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
