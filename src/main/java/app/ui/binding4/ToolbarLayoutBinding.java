/*
 * Binds a toolbar section made of a user top block, a header, a collapsing toolbar layout and a
 * toolbar. inflateInto inflates the layout directly into the given parent and binds that parent,
 * so the binding root is the caller's container rather than a new view. bind wraps the user top
 * and header views in their own nested bindings before finding the two toolbar views.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

import resources.EditProfileIds;
import resources.LayoutConstants;

public final class ToolbarLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflateInto uses the caller's parent as the root.
   */
  private final View rootView;

  public final UserTopBinding2 userTop;

  public final HeaderBinding contentBinding;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final Toolbar toolbar;

  private ToolbarLayoutBinding(@NonNull View rootView, @NonNull UserTopBinding2 userTop,
      @NonNull HeaderBinding contentBinding,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.userTop = userTop;
    this.contentBinding = contentBinding;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to the parent, which then serves as the binding root.
    inflater.inflate(LayoutConstants.toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = EditProfileIds.toolbar_user_top;
      View userTop = ViewBindings.findChildViewById(rootView, id);
      if (userTop == null) {
        break missingId;
      }
      // The nested bind runs at once, so a child missing inside the user top block throws from
      // UserTopBinding2.bind before the header is even looked up.
      UserTopBinding2 userTopBinding = UserTopBinding2.bind(userTop);

      id = EditProfileIds.toolbar_header;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The found view is handed to HeaderBinding.bind, and only that result is kept.
      HeaderBinding contentBinding_ = HeaderBinding.bind(contentBinding);

      id = EditProfileIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = EditProfileIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No cast of the root is needed here because the field is a plain View.
      return new ToolbarLayoutBinding(rootView, userTopBinding, contentBinding_, collapsingToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
