/*
 * Binds the pager layout: a FrameLayout root holding a BlockableViewPager, a PlaceHolderView and
 * an included space-button layout. bind looks these up by id in that order and binds the included
 * layout through SpaceButtonBinding. It throws a NullPointerException with the resource name of
 * the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.post2.LayoutIds;
import app.post2.ViewIds;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.f_post.post.horizontal.adapter.BlockableViewPager;

@SuppressWarnings("NullableProblems")
public final class PagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BlockableViewPager pager;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the SpaceButtonBinding made from the child with the spaceButton id.
   */
  @NonNull
  public final SpaceButtonBinding pagerBinding;

  private PagerBinding(@NonNull FrameLayout root, @NonNull BlockableViewPager pager,
      @NonNull PlaceHolderView placeHolder, @NonNull FrameLayout container,
      @NonNull SpaceButtonBinding pagerBinding) {
    this.root = root;
    this.pager = pager;
    this.placeHolder = placeHolder;
    this.container = container;
    this.pagerBinding = pagerBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.pager;
      BlockableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.pagerPlaceHolder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // container is the root cast again rather than a looked-up child, so container and getRoot()
      // are the same FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.spaceButton;
      View pagerBinding = ViewBindings.findChildViewById(rootView, id);
      if (pagerBinding == null) {
        break missingId;
      }
      // The nested binding is built from the found child view, not from rootView.
      SpaceButtonBinding spaceButtonBinding = SpaceButtonBinding.bind(pagerBinding);

      return new PagerBinding((FrameLayout) rootView, pager, placeHolder, container, spaceButtonBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was set last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
