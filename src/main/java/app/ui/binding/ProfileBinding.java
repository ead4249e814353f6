/*
 * Gives typed access to the profile layout: a ConstraintLayout root with cards, two image views, a
 * placeholder and two text views, all required. inflate() creates the layout, optionally adds it
 * to a parent and passes its root to bind(). bind() runs ten id lookups in a fixed order and uses
 * the root as contentLayout. It builds the holder only when all ten succeed, and otherwise throws
 * NullPointerException naming the first missing view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under progress_card; avatarImage is found under progress_image_view.
   */
  public final CardView headerCard;

  public final ImageView avatarImage;

  public final ConstraintLayout contentLayout;

  /**
   * Holds the ImageView found under card_4.
   */
  public final ImageView bannerImage;

  /**
   * card2 holds progress_layout and card3 holds progress_root.
   */
  public final CardView card2;

  public final CardView card3;

  public final PlaceHolderView placeHolder;

  /**
   * Holds the TextView found under card_9; bioText holds title_text.
   */
  public final TextView nameText;

  public final TextView bioText;

  /**
   * card4 holds dialog_root and card5 holds dialog_layout.
   */
  public final CardView card4;

  public final CardView card5;

  private ProfileBinding(ConstraintLayout rootView, CardView headerCard,
      ImageView avatarImage, ConstraintLayout contentLayout,
      ImageView bannerImage, CardView card2, CardView card3,
      PlaceHolderView placeHolder, TextView nameText, TextView bioText,
      CardView card4, CardView card5) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.card2 = card2;
    this.card3 = card3;
    this.placeHolder = placeHolder;
    this.nameText = nameText;
    this.bioText = bioText;
    this.card4 = card4;
    this.card5 = card5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind() gets the layout's own root. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.layout_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileBinding bind(View rootView) {
    // Tracks the id being looked up, so the message after a break names it. Example: if
    // place_holder is missing, the first five lookups succeed, id is place_holder and the
    // exception names that resource.
    int id;
    missingId: {
      id = ResourceIds.progress_card;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = ResourceIds.progress_image_view;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root cast runs after two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.card_4;
      // The view under card_4 must be an ImageView, or the assignment throws ClassCastException.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ResourceIds.progress_layout;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = ResourceIds.progress_root;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = ResourceIds.place_holder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ResourceIds.card_9;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = ResourceIds.dialog_root;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = ResourceIds.dialog_layout;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      return new ProfileBinding((ConstraintLayout) rootView, headerCard, avatarImage, contentLayout,
          bannerImage, card2, card3, placeHolder, nameText, bioText, card4, card5);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
