/*
 * Binds a LinearLayout-rooted layout that holds a Button and a content view, and exposes both as
 * typed final fields. inflate creates the layout without attaching it, adds it to parent only when
 * asked, then hands the new view to bind. bind looks up each required child in order and builds
 * the binding only when every lookup succeeds; otherwise it throws with the resource name of the
 * first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import format.ViewIds;

/**
 * <p>View binding for the {@code buttonBar} layout.
 */
public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * <p>The View corresponding to the buttonBarButton ID.
   */
  @NonNull
  public final Button button;

  /**
   * <p>The View corresponding to the buttonBarContent ID.
   */
  @NonNull
  public final View contentView;

  private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.button = button;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout parameters;
    // the addView call below attaches the view only when attachToParent is true.
    View view = inflater.inflate(format.LayoutIds.buttonBar, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break out of this block leaves it on the missing view
    // for the error message after the block.
    missingId: {
        // 尝试第一个资源ID
        id = ViewIds.buttonBarButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            break missingId;
        }

        // 如果第一个成功，尝试第二个资源ID
        id = ViewIds.buttonBarContent;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView != null) {
            return new ButtonBarBinding((LinearLayout) rootView, button, contentView);
        }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
