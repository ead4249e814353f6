/*
 * Binds a LinearLayout-rooted composer layout and exposes seven required children: a title, a
 * NonDraggableBackHandleEditText body, an image, a loading indicator, a content ConstraintLayout,
 * a close button and a media container. inflate inflates with the parent's layout params and
 * optionally attaches. bind checks each child in turn and returns a binding only when all seven
 * are present; otherwise it throws with the first missing id's name.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import is.mdk.app.base_ui.widget.post.NonDraggableBackHandleEditText;

import resources.R;

public final class PostComposerBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final NonDraggableBackHandleEditText bodyEditText;

   public final ConstraintLayout contentLayout;

   public final AppCompatImageButton closeButton;

   public final ImageView imageView;

   public final FrameLayout mediaContainer;

   public final AVLoadingIndicatorView progressBar;

   public final TextView titleText;

   private PostComposerBinding(LinearLayout rootView,
       NonDraggableBackHandleEditText bodyEditText,
       ConstraintLayout contentLayout, AppCompatImageButton closeButton,
       ImageView imageView,
       FrameLayout mediaContainer, AVLoadingIndicatorView progressBar,
       TextView titleText) {
      this.rootView = rootView;
      this.bodyEditText = bodyEditText;
      this.contentLayout = contentLayout;
      this.closeButton = closeButton;
      this.imageView = imageView;
      this.mediaContainer = mediaContainer;
      this.progressBar = progressBar;
      this.titleText = titleText;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static PostComposerBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Attaching manually after inflating with false means the method returns the composer root
      // whether or not it was attached.
      View root = inflater.inflate(R.layout.layout_post_composer_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * The lookup order is title, body, image, progress indicator, content layout, close button,
    * media container; for a layout missing both the image and the close button, the message names
    * the image id.
    */
   public static PostComposerBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.body_edit_text;
        NonDraggableBackHandleEditText bodyEditText = ViewBindings.findChildViewById(rootView, id);
        if (bodyEditText == null) {
          break missingId;
        }

        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        // The progressBar field is filled from the view whose id is progress_dialog; the names
        // differ, so search by the id when tracing this view in the layout.
        id = R.id.progress_dialog;
        AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.close_button;
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.media_container;
        FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
        if (mediaContainer == null) {
          break missingId;
        }

        // All seven references are non-null here; the cast of the root to LinearLayout can still
        // throw ClassCastException if the layout's root changes type.
        return new PostComposerBinding((LinearLayout) rootView, bodyEditText, contentLayout, closeButton, imageView, mediaContainer, progressBar, titleText);
      }
      // id holds the id whose lookup failed, because each step assigns id before its lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
