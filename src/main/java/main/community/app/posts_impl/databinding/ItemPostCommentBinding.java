/*
 * Binds the item_post_comment layout, keeping only its LinearLayout root. bind still confirms that
 * seventeen child views exist, each identified by a numeric ID. It throws with the resource name
 * of the first absent ID. None of the found children is stored, so the binding exposes only root.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.community.app.posts_impl.R;

public final class ItemPostCommentBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;

   public ItemPostCommentBinding(@NonNull LinearLayout rootView) {
      this.root = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_post_comment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemPostCommentBinding bind(@NonNull View rootView) {
       // Within the block id holds the number of the lookup in progress, so whichever check breaks
       // out leaves the failing ID behind for the error message.
       int id;
       missingId: {
          id = 2131361932;
          // Each check discards the found view; only a null result matters, and it skips every
          // later check.
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131361933;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131361934;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131361935;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362066;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          // The checks run in written order, not numeric order: this ID comes after a larger one,
          // so when both are missing the error names the one checked above.
          id = 2131362065;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362067;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362069;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362073;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362075;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362076;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362077;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362078;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362079;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          // The root is cast partway through, after fourteen checks; a root that is not a
          // LinearLayout throws ClassCastException only if those fourteen views all exist.
          LinearLayout layout = (LinearLayout) rootView;

          id = 2131362081;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362398;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          id = 2131362926;
          if (ViewBindings.findChildViewById(rootView, id) == null) {
             break missingId;
          }

          return new ItemPostCommentBinding(layout);
       }
       // getResourceName converts the stored int back to a package:type/entry name, so the message
       // is readable even though the checks use bare numbers.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
