/*
 * Binds a FrameLayout-rooted media layout holding a player widget, a MediaView, a thumbnail image,
 * two ad frames and an ad icon, all required. inflate creates and optionally attaches the root.
 * bind resolves the six children by id inside a labeled block, so any lookup miss jumps to a
 * single exception path that names the missing id.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.widget.media.MediaView;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;

import resources.R;

public final class MediaPlayerBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final ImageView bottomAdIcon;

   public final FrameLayout bottomAdsFrame;

   public final MediaView mediaView;

   public final MdkPlayerWidgetView playerView;

   public final ImageView thumbnailImageView;

   public final FrameLayout topAdsFrame;

   private MediaPlayerBinding(FrameLayout rootView, ImageView bottomAdIcon,
       FrameLayout bottomAdsFrame, MediaView mediaView,
       MdkPlayerWidgetView playerView, ImageView thumbnailImageView,
       FrameLayout topAdsFrame) {
      this.rootView = rootView;
      this.bottomAdIcon = bottomAdIcon;
      this.bottomAdsFrame = bottomAdsFrame;
      this.mediaView = mediaView;
      this.playerView = playerView;
      this.thumbnailImageView = thumbnailImageView;
      this.topAdsFrame = topAdsFrame;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static MediaPlayerBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching, so the returned view is the root; the
      // parent is added to only when asked, and must be non-null in that case.
      View root = inflater.inflate(R.layout.item_media_player, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Children are looked up as bottom ad icon, thumbnail, bottom ads frame, top ads frame, player
    * view, media view; the first null stops the search, so later ids are neither checked nor
    * reported.
    */
   public static MediaPlayerBinding bind(View rootView) {
      // A missing child leaves the block with its id for the error message.
      int id;
      missingId: {
        id = R.id.bottom_ad_icon;
        ImageView bottomAdIcon = ViewBindings.findChildViewById(rootView, id);
        if (bottomAdIcon == null) {
          break missingId;
        }

        id = R.id.thumbnail_image_view;
        ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImageView == null) {
          break missingId;
        }

        id = R.id.bottom_ads_frame;
        FrameLayout bottomAdsFrame = ViewBindings.findChildViewById(rootView, id);
        if (bottomAdsFrame == null) {
          break missingId;
        }

        id = R.id.top_ads_frame;
        FrameLayout topAdsFrame = ViewBindings.findChildViewById(rootView, id);
        if (topAdsFrame == null) {
          break missingId;
        }

        id = R.id.player_view;
        MdkPlayerWidgetView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
          break missingId;
        }

        id = R.id.post_media_view;
        MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
        if (mediaView == null) {
          break missingId;
        }

        // The root is cast only after all six lookups succeed; every field is then non-null.
        return new MediaPlayerBinding((FrameLayout) rootView, bottomAdIcon, bottomAdsFrame, mediaView, playerView, thumbnailImageView, topAdsFrame);
      }
      // Reached only by a break; getResourceName turns the numeric id into a readable resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
