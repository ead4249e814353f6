/*
 * Binds the crop screen: a crop image view plus a toolbar of apply, cancel, flip and rotate
 * buttons. Both inflate overloads end in bind, which looks up all seven children by id in a fixed
 * order. The binding is built only after every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the id that was not found. The one-argument inflate passes a null
 * parent, so the root gets no layout parameters from a parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.EditProfileIds;
import res.LayoutConstants;

public final class CropScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button flipHorizontallyButton;

  @NonNull
  public final Button flipVerticallyButton;

  @NonNull
  public final Button rotateLeftButton;

  /**
   * toolBar is its own ConstraintLayout found by id under the root, separate from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final CropImageView workspace;

  private CropScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull Button cancelButton, @NonNull Button flipHorizontallyButton,
      @NonNull Button flipVerticallyButton, @NonNull Button rotateLeftButton,
      @NonNull ConstraintLayout toolBar, @NonNull CropImageView workspace) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.flipHorizontallyButton = flipHorizontallyButton;
    this.flipVerticallyButton = flipVerticallyButton;
    this.rotateLeftButton = rotateLeftButton;
    this.toolBar = toolBar;
    this.workspace = workspace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag has to stay false here: with true, the three-argument overload would call
    // addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the method returns the inflated
    // root and never the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutConstants.cropScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order: apply, cancel, flip horizontally, flip vertically, rotate left,
    // toolbar, workspace. A null result stops the search at once. For example, if cancel and
    // workspace are both absent, only cancel's id reaches the exception, and the workspace lookup
    // never runs.
    missingId: {
      id = EditProfileIds.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = EditProfileIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = EditProfileIds.flipHorizontallyButton;
      Button flipHorizontallyButton = ViewBindings.findChildViewById(rootView, id);
      if (flipHorizontallyButton == null) {
        break missingId;
      }

      id = EditProfileIds.flipVerticallyButton;
      Button flipVerticallyButton = ViewBindings.findChildViewById(rootView, id);
      if (flipVerticallyButton == null) {
        break missingId;
      }

      id = EditProfileIds.rotateLeftButton;
      Button rotateLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftButton == null) {
        break missingId;
      }

      id = EditProfileIds.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = EditProfileIds.workspace;
      CropImageView workspace = ViewBindings.findChildViewById(rootView, id);
      if (workspace == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups were non-null. The cast also requires the
      // layout's root to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new CropScreenBinding((ConstraintLayout) rootView, applyButton, cancelButton,
          flipHorizontallyButton, flipVerticallyButton, rotateLeftButton, toolBar, workspace);
    }
    // getResourceName turns the integer id into its full package:type/entry resource name for the
    // message. It throws Resources.NotFoundException itself if the id does not match any resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
