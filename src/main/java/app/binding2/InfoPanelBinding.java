/*
 * Binds an information panel from an existing root view. bind looks up three text views, then a
 * footer text view, an icon and a fifth text view, and stops at the first id that is not found by
 * throwing a NullPointerException naming it. The public panel field is the root ConstraintLayout
 * itself, not a separately located child, so panel and getRoot share one object.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ResourceIds;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  // Receives the root from bind; no id lookup backs it.
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView fifthText;

  private InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull ConstraintLayout panel,
      @NonNull TextView fourthText, @NonNull ImageView iconImage, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.panel = panel;
    this.fourthText = fourthText;
    this.iconImage = iconImage;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break carries it to the throw. If
    // info_icon is missing, the three earlier texts and the footer text were found, and the
    // message names info_icon.
    missingId: {
      id = ResourceIds.info_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.info_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.info_third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast happens after the third text lookup, so earlier missing views are reported before
      // any type mismatch of the root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The field fourthText is resolved by footer_text, the same id DetailCardBinding uses for
      // its footer.
      id = ResourceIds.footer_text;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.info_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.info_fifth_text;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // root is passed both as rootView and as panel.
      return new InfoPanelBinding(root, firstText, secondText, thirdText, root, fourthText, iconImage, fifthText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
