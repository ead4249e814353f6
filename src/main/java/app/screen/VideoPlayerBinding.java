/*
 * Binds a FrameLayout-rooted player layout with two required children, a MediaView and an
 * MdkPlayerWidgetView. inflate creates the root and defers to bind. bind looks up the media view
 * first and then the player view, returning the binding only when both exist and otherwise
 * throwing with the missing id's name.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.media.MediaView;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;

import resources.R;

public final class VideoPlayerBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final MediaView mediaView;

   public final MdkPlayerWidgetView playerView;

   private VideoPlayerBinding(FrameLayout rootView, MediaView mediaView,
       MdkPlayerWidgetView playerView) {
      this.rootView = rootView;
      this.mediaView = mediaView;
      this.playerView = playerView;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static VideoPlayerBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but not attaching keeps its layout params while returning the
      // player root; addView then attaches it on request, which needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_cf_media_player_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static VideoPlayerBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.media_view;
        MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
        if (mediaView == null) {
          break missingId;
        }

        id = R.id.player_view;
        MdkPlayerWidgetView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
          break missingId;
        }

        // Both children are known to be non-null here; only the root cast can still fail.
        return new VideoPlayerBinding((FrameLayout) rootView, mediaView, playerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
