/*
 * Wraps the divider layout, which has no bound children, and exposes only its root view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {

  @NonNull

  private final View rootView;



  private DividerBinding(@NonNull View rootView) {

    this.rootView = rootView;

  }



  @Override

  @NonNull

  public View getRoot() {

    return rootView;

  }



  @NonNull

  public static DividerBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    View root = inflater.inflate(LayoutIds.divider, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static DividerBinding bind(@NonNull View rootView) {

    // Guards bind against a null root even though the parameter is annotated non-null, failing
    // early with the parameter name as the message.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    return new DividerBinding(rootView);

  }

}
