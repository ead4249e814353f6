/*
 * Binds the item_photo layout: a FrameLayout root with a container, a ConstraintLayout, an image
 * and a Lottie animation view. bind looks up six children in a fixed order and returns a binding
 * only if all are present, but keeps just four of them. The name text view and the view with the
 * numeric ID are checked for presence and then dropped.
 */
package main.community.app.posts_impl.databinding;

import binding.ViewBinding;
import views.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import main.community.app.posts_impl.R;

public final class ItemPhotoBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final ConstraintLayout layout;

   @NonNull
   public final AppCompatImageView image;

   @NonNull
   public final LottieAnimationView animation;

   public ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView image,
      @NonNull LottieAnimationView animation) {
      this.root = rootView;
      this.container = container;
      this.layout = layout;
      this.image = image;
      this.animation = animation;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return root;
   }

   @NonNull
   public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_photo, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemPhotoBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.layout;
        ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
        if (layout == null) {
          break missingId;
        }

        // name is required but never stored; a layout without it fails here, and the binding has
        // no field through which to reach it.
        id = R.id.name;
        AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }

        // The field named image is filled from the view with ID imageView.
        id = R.id.imageView;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.animation;
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
        if (animation == null) {
          break missingId;
        }

        // The ID here is a plain int literal rather than an R.id constant; the found view is held
        // as an AppCompatImageView named text and is only checked, not kept.
        id = 2131362698;
        AppCompatImageView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
          break missingId;
        }

        return new ItemPhotoBinding((FrameLayout) rootView, container, layout, image, animation);
      }
      // Example: if the animation view is missing, the four earlier lookups pass, id holds
      // R.id.animation at the break, and that ID's resource name ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
