/*
 * Binds the shimmer layout, whose root is a ShimmerLayout; the root is exposed both through
 * getRoot and as the shimmerLayout field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import is.mdk.app.base_ui.widget.shimmer.ShimmerLayout;
import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {

  @NonNull

  private final ShimmerLayout rootView;



  /**
   * Always the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull

  public final ShimmerLayout shimmerLayout;



  private ShimmerBinding(@NonNull ShimmerLayout rootView, @NonNull ShimmerLayout shimmerLayout) {

    this.rootView = rootView;

    this.shimmerLayout = shimmerLayout;

  }



  @Override

  @NonNull

  public ShimmerLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(LayoutIds.shimmer, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ShimmerBinding bind(@NonNull View rootView) {

    // Rejects a null root before the casts, so callers get a NullPointerException rather than a
    // binding around null.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    // Throws ClassCastException if the root is not a ShimmerLayout.
    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;



    return new ShimmerBinding((ShimmerLayout) rootView, shimmerLayout);

  }

}
