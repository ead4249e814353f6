/*
 * Wraps the empty frame layout, whose only bound view is its FrameLayout root, created by inflate
 * or supplied to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;



  private EmptyFrameBinding(@NonNull FrameLayout rootView) {

    this.rootView = rootView;

  }



  @Override

  @NonNull

  public FrameLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static EmptyFrameBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(LayoutIds.emptyFrame, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static EmptyFrameBinding bind(@NonNull View rootView) {

    // Fails early on a null root rather than storing null.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    // Throws ClassCastException if the supplied root is not a FrameLayout.
    return new EmptyFrameBinding((FrameLayout) rootView);

  }

}
