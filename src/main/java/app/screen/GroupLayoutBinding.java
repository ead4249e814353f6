/*
 * Binds a ConstraintLayout-rooted layout and resolves six named children into public fields, so
 * callers reach each view without their own id lookups. inflate builds the layout under the
 * parent's layout params and passes it to bind. bind looks the children up in a fixed order and
 * either returns a complete binding or throws, so a returned binding never holds a null field.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class GroupLayoutBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final Group contentGroup;

   public final ConstraintLayout contentLayout;

   public final View divider;

   public final AppCompatImageView iconView;

   public final ConstraintLayout innerLayout;

   public final AppCompatTextView titleText;

   private GroupLayoutBinding(ConstraintLayout rootView, Group contentGroup,
       ConstraintLayout contentLayout, View divider,
       AppCompatImageView iconView, ConstraintLayout innerLayout,
       AppCompatTextView titleText) {
      this.rootView = rootView;
      this.contentGroup = contentGroup;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.iconView = iconView;
      this.innerLayout = innerLayout;
      this.titleText = titleText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static GroupLayoutBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params here; attaching happens in the next step, and a
      // null parent with attachToParent true fails at addView.
      View root = inflater.inflate(R.layout.item_group_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Lookups run in the order below, not in field order, so only the first absent id is reported:
    * if both the title text and the icon are missing, the message names the title text's id.
    */
   public static GroupLayoutBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.group_content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.content_group;
        Group contentGroup = ViewBindings.findChildViewById(rootView, id);
        if (contentGroup == null) {
          break missingId;
        }

        id = R.id.inner_layout;
        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
        if (innerLayout == null) {
          break missingId;
        }

        id = R.id.group_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.group_icon_view;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        // The root is cast only after every child is found, so a wrong root type surfaces as
        // ClassCastException rather than as the missing-id error.
        return new GroupLayoutBinding((ConstraintLayout) rootView, contentGroup, contentLayout, divider, iconView, innerLayout, titleText);
      }
      // getResourceName turns the numeric id into its package:type/entry name, so the message
      // names the view readably.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
