/*
 * Builds typed references to the children of an inflated topic-boards item layout whose root must
 * be a ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. Binding succeeds only when every required child is found, and the
 * object then keeps the root and six ImageViews in final fields set once by the constructor.
 */
package main.community.app.main.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import viewhelpers.ViewBindings;

public final class ItemTopicBoardsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageOne;

  public final ImageView imageSix;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public ItemTopicBoardsBinding(ConstraintLayout rootView,
      ImageView imageFive, ImageView imageFour, ImageView imageOne,
      ImageView imageSix, ImageView imageThree, ImageView imageTwo) {
    this.rootView = rootView;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTopicBoardsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ItemTopicBoardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching is done
    // by hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(2131558531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child instead of returning a partly filled
   * binding.
   */
  public static ItemTopicBoardsBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one ends the lookup with its ID.
    int id;
    missingId: {
      id = 2131361931;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131361998;
      // These two TextViews and the Guideline further down must exist for binding to succeed, but
      // they are not kept as fields.
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131362255;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131362263;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362268;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362285;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = 2131362305;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362747;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362873;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemTopicBoardsBinding((ConstraintLayout) rootView, imageFive, imageFour, imageOne,
          imageSix, imageThree, imageTwo);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and itself
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
