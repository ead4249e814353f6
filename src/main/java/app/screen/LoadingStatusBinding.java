/*
 * Binds a FrameLayout-rooted status layout and exposes six required children, among them an
 * AVLoadingIndicatorView, as public fields. inflate creates the view with the parent's layout
 * params and optionally attaches it. bind then looks up each child by id; the first absent one
 * ends the lookup with an exception naming its id, and otherwise one binding holds all seven
 * views.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import resources.R;

public final class LoadingStatusBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final AppCompatImageView arrowView;

   public final ConstraintLayout contentLayout;

   public final AppCompatImageView hasNewLabelView;

   public final AppCompatImageView iconView;

   public final AVLoadingIndicatorView loadingIndicator;

   public final AppCompatTextView titleText;

   private LoadingStatusBinding(FrameLayout rootView,
       AppCompatImageView arrowView, ConstraintLayout contentLayout,
       AppCompatImageView hasNewLabelView, AppCompatImageView iconView,
       AVLoadingIndicatorView loadingIndicator, AppCompatTextView titleText) {
      this.rootView = rootView;
      this.arrowView = arrowView;
      this.contentLayout = contentLayout;
      this.hasNewLabelView = hasNewLabelView;
      this.iconView = iconView;
      this.loadingIndicator = loadingIndicator;
      this.titleText = titleText;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static LoadingStatusBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The third argument stays false so the inflater returns the root itself; attaching is
      // handled by the explicit addView step.
      View root = inflater.inflate(R.layout.item_loading_status, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Lookup order is arrow, content layout, title, new-label image, loading indicator, icon; with
    * the title and the icon both absent, the title's id is the one reported.
    */
   public static LoadingStatusBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.arrow_view;
        AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
        if (arrowView == null) {
          break missingId;
        }

        id = R.id.status_content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.status_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.has_new_label_view;
        AppCompatImageView hasNewLabelView = ViewBindings.findChildViewById(rootView, id);
        if (hasNewLabelView == null) {
          break missingId;
        }

        id = R.id.loading_indicator;
        // A non-null result is assigned to an AVLoadingIndicatorView variable, so a view of
        // another type under this id fails with ClassCastException rather than being treated as
        // missing.
        AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator == null) {
          break missingId;
        }

        id = R.id.icon_view;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        // Only this return leaves the block normally; every other path falls through to the throw
        // below.
        return new LoadingStatusBinding((FrameLayout) rootView, arrowView, contentLayout, hasNewLabelView, iconView, loadingIndicator, titleText);
      }
      // id holds the last id tried, which is the missing one, and getResourceName gives its name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
