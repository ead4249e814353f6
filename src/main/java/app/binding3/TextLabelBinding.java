/*
 * Wraps the text label layout, whose root is itself a TextView, created by inflate or supplied to
 * bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.post2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding {

  @NonNull

  private final TextView rootView;



  private TextLabelBinding(@NonNull TextView rootView) {

    this.rootView = rootView;

  }



  @Override

  @NonNull

  public TextView getRoot() {

    return rootView;

  }



  @NonNull

  public static TextLabelBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // The parent is used only for layout params here; addView below attaches the root when
    // requested.
    View root = inflater.inflate(LayoutIds.textLabel, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static TextLabelBinding bind(@NonNull View rootView) {

    // Fails early on a null root instead of storing null.
    if (rootView == null) {

      throw new NullPointerException("rootView");

    }



    // Throws ClassCastException if the root is not a TextView.
    return new TextLabelBinding((TextView) rootView);

  }

}
