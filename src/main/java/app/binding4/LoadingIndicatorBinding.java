/*
 * Inflates a loading panel into a caller's parent: a LinearLayout container, a text, two images,
 * an AVLoadingIndicatorView and a FrameLayout. inflate attaches the views to parent and binds
 * parent itself, so getRoot() is that parent. bind finds six IDs in a fixed order, then either
 * builds the holder or throws with the name of the first ID it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

public final class LoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView leadingImage;

  /**
   * The layout must use AVLoadingIndicatorView at ViewIds.loadingIndicator, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView indicator;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final FrameLayout frame;

  private LoadingIndicatorBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull TextView text, @NonNull ImageView leadingImage,
      @NonNull AVLoadingIndicatorView indicator, @NonNull ImageView trailingImage,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
    this.leadingImage = leadingImage;
    this.indicator = indicator;
    this.trailingImage = trailingImage;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the search root, so it must not be null.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the return value is not used.
    inflater.inflate(LayoutIds.loadingIndicator, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order decides the message: with both loadingText and loadingFrame absent, the break
      // happens at loadingText, and only that name is reported.
      id = ViewIds.loadingContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.loadingText;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.leadingImage;
      ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ViewIds.loadingIndicator;
      AVLoadingIndicatorView indicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.trailingImage;
      ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // Last lookup; it is reached only when the five before it succeeded.
      id = ViewIds.loadingFrame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // All six children were found; rootView stays typed as View because it is the caller's
      // parent, whatever ViewGroup that is.
      return new LoadingIndicatorBinding(rootView, container, text, leadingImage, indicator,
          trailingImage, frame);
    }
    // id names the lookup that failed; the return above is skipped on every break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
