/*
 * Binds fragment_post, whose root is a SwipeRefreshLayout, and exposes a content area, a
 * placeholder, two RecyclerViews, a comment editor, a title, an action button, a container, a rate
 * view and a rocket animation view. The root is published twice, as rootView and as refreshLayout,
 * so both fields refer to the same object. inflate produces the tree and passes it to bind, which
 * requires twelve child ids and throws, naming the first one it cannot find.
 */
package main.community.app.posts_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.widget.RocketAnimationView;
import main.community.app.base_ui.widget.compound.CompoundTextButton;
import main.community.app.base_ui.widget.rate.PostRateView;
import main.community.app.posts.comment.EditCommentView;
import main.community.app.posts_impl.R;

import viewbindings.ViewBindings;

public final class FragmentPostBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditCommentView commentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CompoundTextButton actionButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final PostRateView rateView;

  @NonNull
  public final RocketAnimationView rocketView;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by id, so the
   * layout needs no separate id for it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Views are passed by position; recyclerView and commentsRecyclerView share a type, so swapping
   * them in a call compiles but binds the wrong lists.
   */
  public FragmentPostBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull PlaceHolderView placeHolder,
      @NonNull RecyclerView recyclerView, @NonNull EditCommentView commentView,
      @NonNull TextView titleText, @NonNull CompoundTextButton actionButton,
      @NonNull FrameLayout containerLayout, @NonNull PostRateView rateView,
      @NonNull RocketAnimationView rocketView, @NonNull RecyclerView commentsRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.commentView = commentView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.rateView = rateView;
    this.rocketView = rocketView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the SwipeRefreshLayout itself rather than the parent,
    // which bind relies on for its casts.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // The first two lookups, appBar and collapsingToolbar, are presence checks only; their results
    // are not stored, yet their absence makes bind throw.
    missingId: {
      ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        id = R.id.appBar;
        break missingId;
      }
      CoordinatorLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsingToolbar);
      if (collapsingToolbar == null) {
        id = R.id.collapsingToolbar;
        break missingId;
      }
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, R.id.placeHolder);
      if (placeHolder == null) {
        id = R.id.placeHolder;
        break missingId;
      }
      // The recyclerView field is filled from postRecyclerView, which is distinct from the
      // commentsRecyclerView looked up later.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.postRecyclerView);
      if (recyclerView == null) {
        id = R.id.postRecyclerView;
        break missingId;
      }
      EditCommentView commentView = ViewBindings.findChildViewById(rootView, R.id.commentView);
      if (commentView == null) {
        id = R.id.commentView;
        break missingId;
      }
      // titleText is filled from the id postTitleText.
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.postTitleText);
      if (titleText == null) {
        id = R.id.postTitleText;
        break missingId;
      }
      CompoundTextButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        id = R.id.actionButton;
        break missingId;
      }
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
      if (containerLayout == null) {
        id = R.id.containerLayout;
        break missingId;
      }
      PostRateView rateView = ViewBindings.findChildViewById(rootView, R.id.rateView);
      if (rateView == null) {
        id = R.id.rateView;
        break missingId;
      }
      RocketAnimationView rocketView = ViewBindings.findChildViewById(rootView, R.id.rocketView);
      if (rocketView == null) {
        id = R.id.rocketView;
        break missingId;
      }
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.commentsRecyclerView);
      if (commentsRecyclerView == null) {
        id = R.id.commentsRecyclerView;
        break missingId;
      }
      // No lookup happens here: the refresh layout is the root itself, so this step cannot fail
      // with a missing id, but a root of any other type throws ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPostBinding((SwipeRefreshLayout) rootView, contentLayout, placeHolder,
          recyclerView, commentView, titleText, actionButton, containerLayout, rateView, rocketView,
          commentsRecyclerView, refreshLayout);
    }
    // Reached only through a break; id holds the first of the twelve required ids that was not
    // found, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
