/*
 * Gives typed access to the post editor layout: two parallel groups of card, NoMenuEditText,
 * label, divider and value views, plus a placeholder, an action button and a toolbar, all under a
 * ConstraintLayout root. bind() looks up every child by id in that order, uses the root itself as
 * contentLayout and builds the holder only when all thirteen lookups succeed. The first missing
 * view stops the chain and is reported through its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.post.NoMenuEditText;
import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostEditorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView firstCard;

  /**
   * First of the two NoMenuEditText inputs, found under first_edit_text.
   */
  public final NoMenuEditText firstEditText;

  public final TextView firstLabel;

  public final View firstDivider;

  public final TextView firstValue;

  public final CardView secondCard;

  public final NoMenuEditText secondEditText;

  public final TextView secondLabel;

  public final View secondDivider;

  public final TextView secondValue;

  /**
   * Same object as the root, cast to ConstraintLayout in bind().
   */
  public final ConstraintLayout contentLayout;

  /**
   * Found under place_holder; actionButton is found under action_button.
   */
  public final PlaceHolderView placeHolder;

  public final Button actionButton;

  public final Toolbar toolbar;

  private PostEditorBinding(ConstraintLayout rootView, CardView firstCard,
      NoMenuEditText firstEditText, TextView firstLabel,
      View firstDivider, TextView firstValue, CardView secondCard,
      NoMenuEditText secondEditText, TextView secondLabel,
      View secondDivider, TextView secondValue,
      ConstraintLayout contentLayout, PlaceHolderView placeHolder,
      Button actionButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.firstEditText = firstEditText;
    this.firstLabel = firstLabel;
    this.firstDivider = firstDivider;
    this.firstValue = firstValue;
    this.secondCard = secondCard;
    this.secondEditText = secondEditText;
    this.secondLabel = secondLabel;
    this.secondDivider = secondDivider;
    this.secondValue = secondValue;
    this.contentLayout = contentLayout;
    this.placeHolder = placeHolder;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostEditorBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no parent from which to create layout params.
    return inflate(inflater, null, false);
  }

  public static PostEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind() gets the layout's root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_post_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostEditorBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the message after a break names the missing view.
    // Example: if second_label is absent, seven lookups succeed, id is second_label and the
    // exception carries that resource name.
    int id;
    missingId: {
      id = ResourceIds.first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.first_edit_text;
      // The generic lookup takes the declared type. A view of another class under this id throws
      // ClassCastException here rather than breaking out.
      NoMenuEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ResourceIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = ResourceIds.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.second_edit_text;
      NoMenuEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ResourceIds.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      // The root cast comes after ten lookups; a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.place_holder;
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The last lookup; only when it succeeds is the holder created.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PostEditorBinding((ConstraintLayout) rootView, firstCard, firstEditText,
          firstLabel, firstDivider, firstValue, secondCard, secondEditText, secondLabel,
          secondDivider, secondValue, contentLayout, placeHolder, actionButton, toolbar);
    }
    // Resources.getResourceName throws NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
