/*
 * Binds a RoundImageView avatar and three TextViews (title, subtitle and detail) that are inflated
 * straight into a caller's ViewGroup. inflate attaches the content to parent and binds against
 * parent, so getRoot returns that container. bind checks the four views in the order avatar,
 * title, subtitle, detail and throws at the first one missing, with its resource name in the
 * message.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.ViewIds;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

/**
 * <p>View binding for the {@code roundImageTexts} layout.
 */
public final class RoundImageTextsBinding implements ViewBinding {
  /**
   * Holds parent when the binding is built through inflate, or the view given to bind otherwise;
   * it is kept as a plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * <p>The View corresponding to the roundAvatar ID.
   */
  @NonNull
  public final RoundImageView avatarView;

  /**
   * <p>The View corresponding to the roundTitle ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * <p>The View corresponding to the roundSubtitle ID.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * <p>The View corresponding to the roundDetail ID.
   */
  @NonNull
  public final TextView detailText;

  private RoundImageTextsBinding(@NonNull View rootView, @NonNull RoundImageView avatarView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the argument name before inflation if parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A root is passed without an attach flag, so inflate attaches the inflated views to parent.
    inflater.inflate(format.LayoutIds.roundImageTexts, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundImageTextsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; for example, with the avatar and title
    // found but roundSubtitle absent, the break leaves id at roundSubtitle and the message names
    // it.
    missingId: {
        id = ViewIds.roundAvatar;
        RoundImageView avatarView = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView == null) {
            break missingId;
        }

        id = ViewIds.roundTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ViewIds.roundSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ViewIds.roundDetail;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            break missingId;
        }

        return new RoundImageTextsBinding(rootView, avatarView, titleText, subtitleText,
            detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
