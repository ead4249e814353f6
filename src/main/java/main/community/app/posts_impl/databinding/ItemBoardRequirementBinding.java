/*
 * Binds the item_board_requirement layout: a ConstraintLayout root with an image view and a text
 * view. bind requires both children, yet keeps only the text; the image lookup serves purely as a
 * presence check.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import main.community.app.posts_impl.R;

public final class ItemBoardRequirementBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final AppCompatTextView text;

   public ItemBoardRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView text) {
      this.root = rootView;
      this.text = text;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemBoardRequirementBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemBoardRequirementBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_board_requirement, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemBoardRequirementBinding bind(@NonNull View rootView) {
      // Unlike the casts in the other bind methods, this one runs before any lookup, so a root of
      // the wrong type throws ClassCastException even when both children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      int id;
      missingId: {
        // Checked first, so when both children are missing the message names R.id.imageView rather
        // than R.id.text.
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.text;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        return new ItemBoardRequirementBinding(layout, text);
      }
      // The exception type is NullPointerException even though nothing null was dereferenced;
      // callers that catch a missing-view error must catch that type.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
