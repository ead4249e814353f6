/*
 * Gives typed access to the views of the item detail layout. inflate() creates that layout,
 * optionally adds it to a parent and passes the root to bind(). bind() looks up each required
 * child by id in a fixed order, binds the included empty-state layout through EmptyStateBinding
 * and uses the root itself as contentLayout. The holder is built only when every lookup succeeds.
 * The first missing view breaks out of the labeled block and is reported by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Each view field holds the child found under one id: headerCard is progress_card, divider is
   * progress_divider, avatarImage is progress_image_view, contentCard is progress_layout,
   * footerCard is progress_root, titleText is progress_status and iconImage is progress_title.
   */
  public final CardView headerCard;

  public final View divider;

  public final ImageView avatarImage;

  public final CardView contentCard;

  public final CardView footerCard;

  public final TextView titleText;

  /**
   * Binding built from the child with id empty_layout.
   */
  public final EmptyStateBinding includedBinding;

  public final ImageView iconImage;

  /**
   * Same object as the root, cast to ConstraintLayout in bind().
   */
  public final ConstraintLayout contentLayout;

  public final Toolbar toolbar;

  /**
   * bottomCard holds dialog_root and extraCard holds dialog_layout.
   */
  public final CardView bottomCard;

  public final CardView extraCard;

  private ItemDetailBinding(ConstraintLayout rootView, CardView headerCard,
      View divider, ImageView avatarImage, CardView contentCard,
      CardView footerCard, TextView titleText,
      EmptyStateBinding includedBinding, ImageView iconImage,
      ConstraintLayout contentLayout, Toolbar toolbar,
      CardView bottomCard, CardView extraCard) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.contentCard = contentCard;
    this.footerCard = footerCard;
    this.titleText = titleText;
    this.includedBinding = includedBinding;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.bottomCard = bottomCard;
    this.extraCard = extraCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to create layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, because inflate returns
    // the parent when it attaches. This way bind() always receives the layout's own root. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.activity_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // Example: if progress_status is missing, the first five lookups succeed, id is
    // progress_status and the message names that resource.
    int id;
    missingId: {
      id = ResourceIds.progress_card;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = ResourceIds.progress_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.progress_image_view;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.progress_layout;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = ResourceIds.progress_root;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = ResourceIds.progress_status;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.empty_layout;
      // Only the include's root is checked here. A missing view inside it makes
      // EmptyStateBinding.bind throw its own exception instead of breaking out.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      EmptyStateBinding includedBinding = EmptyStateBinding.bind(includedLayout);

      id = ResourceIds.progress_title;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Not a lookup: the root doubles as contentLayout. A root that is not a ConstraintLayout
      // throws ClassCastException here, after eight lookups have already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.dialog_root;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = ResourceIds.dialog_layout;
      CardView extraCard = ViewBindings.findChildViewById(rootView, id);
      if (extraCard == null) {
        break missingId;
      }

      return new ItemDetailBinding((ConstraintLayout) rootView, headerCard, divider, avatarImage,
          contentCard, footerCard, titleText, includedBinding, iconImage, contentLayout, toolbar,
          bottomCard, extraCard);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
