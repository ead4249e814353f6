/*
 * Gives typed access to a LinearLayout holding three FrameLayouts, resolved as left, center and
 * right. Callers either pass an existing view to bind or let inflate create the frame_column
 * layout first; both paths end in bind, which checks the frames in that order and throws on the
 * first one it cannot find. The one-argument inflate produces a detached view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

final public class FrameColumnBinding implements ViewBinding {
	@NonNull
	final private LinearLayout root;
	@NonNull
	final public FrameLayout leftFrame;
	@NonNull
	final public FrameLayout centerFrame;
	@NonNull
	final public FrameLayout rightFrame;

	private FrameColumnBinding(@NonNull final LinearLayout root,
	                           @NonNull final FrameLayout leftFrame,
	                           @NonNull final FrameLayout centerFrame,
	                           @NonNull final FrameLayout rightFrame) {
		this.root = root;
		this.leftFrame = leftFrame;
		this.centerFrame = centerFrame;
		this.rightFrame = rightFrame;
	}

	@NonNull
	final public static FrameColumnBinding bind(@NonNull View view) {
		int id;
		// Each null result breaks here with id set to the frame just searched; a missing center
		// frame reports frame_center even though frame_right was never checked.
		missingId: {
			id = res.Ids.frame_left;
			final FrameLayout leftFrame = ViewBindings.findChildViewById(view, id);
			if (leftFrame == null) {
				break missingId;
			}
			id = res.Ids.frame_center;
			final FrameLayout centerFrame = ViewBindings.findChildViewById(view, id);
			if (centerFrame == null) {
				break missingId;
			}
			id = res.Ids.frame_right;
			final FrameLayout rightFrame = ViewBindings.findChildViewById(view, id);
			if (rightFrame == null) {
				break missingId;
			}
			return new FrameColumnBinding((LinearLayout) view, leftFrame, centerFrame, rightFrame);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static FrameColumnBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// With a null parent and no attaching, the returned root has no parent, and its layout
		// params are not taken from any container.
		return FrameColumnBinding.inflate(layoutInflater, null, false);
	}

	@NonNull
	final public static FrameColumnBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                               @Nullable ViewGroup dst, boolean addToDst) {
		final var view = layoutInflater.inflate(res.Layouts.frame_column, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return FrameColumnBinding.bind(view);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
