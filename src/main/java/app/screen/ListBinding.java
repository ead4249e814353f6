/*
 * Binds a ConstraintLayout-rooted layout containing a RecyclerView and a Toolbar. inflate builds
 * the tree from BoardItemType.list and passes it to bind. bind requires both children and reports
 * the first one it fails to find, by resource name, in a NullPointerException.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.BoardItemType;
import app.resources.Id;

public final class ListBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView list;

   @NonNull
   public final Toolbar toolbar;

   private ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.list = list;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListBinding bind(@NonNull View rootView) {
      // Lookups run list first, then toolbar; id tracks whichever lookup ran last, so a missing
      // list is reported even if the toolbar is also absent.
      int id = Id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list != null) {
         id = Id.toolbar;
         Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
         if (toolbarLayout != null) {
            return new ListBinding((ConstraintLayout) rootView, list, toolbarLayout);
         }
      }
      String resName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }

   /**
    * Inflates without a parent and without attaching, so the root receives no parent-derived
    * layout params.
    */
   @NonNull
   public static ListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int resId = BoardItemType.list;
      // attachToParent is never forwarded to the inflater, so bind sees the inflated root;
      // attaching is done by addView instead.
      View root = inflater.inflate(resId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
