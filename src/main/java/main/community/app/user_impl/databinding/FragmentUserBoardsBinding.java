/*
 * Binds the user boards layout, whose root is a LinearLayout, to a tab strip, a ComposeView and a
 * ViewPager2. inflate creates the tree, may attach it to a parent, and passes it to bind. bind
 * checks the three children in order and throws for the first one it does not find.
 */
package main.community.app.user_impl.databinding;

import M3.ViewBinding;

import Ra.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import main.community.app.user_impl.R;

public final class FragmentUserBoardsBinding implements ViewBinding {
  public final ComposeView composeView;

  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Takes composeView before viewPager, so bind's call must keep that order even though it looks
   * the views up in a different sequence.
   */
  public FragmentUserBoardsBinding(LinearLayout rootView, TabLayout tabLayout,
      ComposeView composeView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.composeView = composeView;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentUserBoardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserBoardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserBoardsBinding bind(View rootView) {
    int id;
    // Same labeled-block pattern as the profile binding. If only the view_pager lookup fails, id
    // is R.id.view_pager when the block exits, and that name appears in the exception.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      // The view found under top_app_bar is stored in the composeView field.
      ComposeView topAppBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view exception.
      return new FragmentUserBoardsBinding((LinearLayout) rootView, tabLayout, topAppBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
