/*
 * Binds the container layout, whose root is a FrameLayout holding a child FrameLayout with the
 * content id. inflate creates the layout, and bind checks for that child, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.post2.LayoutIds;
import app.post2.ViewIds;

@SuppressWarnings("NullableProblems")
public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout frame;

  private ContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout content,
      @NonNull FrameLayout frame) {
    this.root = root;
    this.content = content;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error below can name it.
    missingId: {
      id = ViewIds.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // root and frame receive the same view, the cast root; only content is a separate child.
      return new ContainerBinding((FrameLayout) rootView, content, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
