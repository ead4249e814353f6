/*
 * Binds a detail card layout from an already inflated root view. bind looks up seven child views
 * by id in a fixed order and passes them, with the root, to the private constructor. The first id
 * that cannot be found stops the search and is named in a NullPointerException, so bind returns
 * only when every view exists. The root ConstraintLayout doubles as the public cardPanel, so
 * getRoot and cardPanel return the same view.
 */
package app.binding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ResourceIds;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  // Set from the single cast of the root in bind rather than from an id lookup.
  @NonNull
  public final ConstraintLayout cardPanel;

  @NonNull
  public final TextView footerText;

  private DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull Button actionButton,
      @NonNull TextView valueText, @NonNull TextView captionText,
      @NonNull ConstraintLayout cardPanel, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.captionText = captionText;
    this.cardPanel = cardPanel;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, which is what lets the shared throw name the
    // failing view. For example, if card_value is missing, the four earlier lookups have succeeded
    // and the exception names card_value.
    missingId: {
      id = ResourceIds.card_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.card_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.card_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.card_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.card_value;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.card_caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Cast here, between the caption and footer lookups. A root of another type fails with
      // ClassCastException only once the first six views have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // footer_text is the id InfoPanelBinding also uses for one of its text views.
      id = ResourceIds.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DetailCardBinding(root, titleText, iconImage, subtitleText, actionButton, valueText, captionText, root, footerText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
