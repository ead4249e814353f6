/*
 * Wraps the placeholder layout, which has no bound children; only its root view is kept.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {

  @NonNull

  private final View rootView;



  private PlaceholderBinding(@NonNull View rootView) {

    this.rootView = rootView;

  }



  @Override

  @NonNull

  public View getRoot() {

    return rootView;

  }



  @NonNull

  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(LayoutIds.placeholder, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static PlaceholderBinding bind(@NonNull View rootView) {

    // Guards against a null root despite the non-null annotation, so no binding is ever built
    // around null.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    return new PlaceholderBinding(rootView);

  }

}
