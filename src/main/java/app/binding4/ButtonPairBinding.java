/*
 * Inflates a five-view layout straight into a caller's parent and keeps typed references to two
 * buttons, an image and two text views found there. inflate attaches the layout to parent and then
 * passes parent itself to bind, so the lookups search the whole parent rather than a separate
 * layout root. bind looks up each ID in a fixed order and then either builds the holder or throws.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import format.LayoutIds;
import format.ViewIds;

/**
 * Binds a layout merged into a parent; getRoot() returns that parent, which also holds views other than
 * these.
 */
public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button primary;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button secondary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ButtonPairBinding(@NonNull View rootView, @NonNull Button primary,
      @NonNull ImageView logo, @NonNull Button secondary, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.primary = primary;
    this.logo = logo;
    this.secondary = secondary;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it is both the attach target and the view that bind searches; a
    // null parent fails at once with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root, this overload attaches the inflated views
    // to parent, so they are found by searching parent.
    inflater.inflate(LayoutIds.buttonPair, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of the block before the constructor call, leaving id at the ID
    // that was not found; for example, if primary is found but pairLogo is absent, id equals
    // ViewIds.pairLogo when the block ends.
    missingId: {
      id = ViewIds.pairPrimaryButton;
      Button primary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = ViewIds.pairLogo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ViewIds.pairSecondaryButton;
      Button secondary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = ViewIds.pairTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.pairSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ButtonPairBinding(rootView, primary, logo, secondary, title, subtitle);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the message is the fixed prefix joined with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
