/*
 * Wraps an already-inflated LinearLayout and its five ImageButton children so callers reach them
 * through typed final fields instead of repeated ID lookups. bind is the only way to build one; it
 * checks each child in a fixed order and fails fast on the first one absent. The same LinearLayout
 * is stored as both root and container. HeaderBinding reuses bind for its nested bar.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

final public class ButtonBarBinding implements ViewBinding {
	final private LinearLayout root;
	final public LinearLayout container;
	final public ImageButton btnFirst;
	final public ImageButton btnSecond;
	final public ImageButton btnThird;
	final public ImageButton btnFourth;
	final public ImageButton btnFifth;

	private ButtonBarBinding(final LinearLayout root,
	                         final LinearLayout container,
	                         final ImageButton btnFirst,
	                         final ImageButton btnSecond,
	                         final ImageButton btnThird,
	                         final ImageButton btnFourth,
	                         final ImageButton btnFifth) {
		this.root = root;
		this.container = container;
		this.btnFirst = btnFirst;
		this.btnSecond = btnSecond;
		this.btnThird = btnThird;
		this.btnFourth = btnFourth;
		this.btnFifth = btnFifth;
	}

	@NonNull
	final public static ButtonBarBinding bind(@NonNull View view) {
		// The cast runs before any lookup, so a root of another type fails with ClassCastException
		// even if every child is present.
		var rootView = (LinearLayout) view;
		int id;
		// Each failed lookup breaks out of this block with id still holding the ID just tried, so
		// the code after it names exactly the first missing button.
		missingId: {
			id = res.Ids.btn_first;
			final ImageButton btnFirst = ViewBindings.findChildViewById(view, id);
			if (btnFirst == null) {
				break missingId;
			}
			id = res.Ids.btn_second;
			final ImageButton btnSecond = ViewBindings.findChildViewById(view, id);
			if (btnSecond == null) {
				break missingId;
			}
			id = res.Ids.btn_third;
			final ImageButton btnThird = ViewBindings.findChildViewById(view, id);
			if (btnThird == null) {
				break missingId;
			}
			id = res.Ids.btn_fourth;
			final ImageButton btnFourth = ViewBindings.findChildViewById(view, id);
			if (btnFourth == null) {
				break missingId;
			}
			id = res.Ids.btn_fifth;
			final ImageButton btnFifth = ViewBindings.findChildViewById(view, id);
			if (btnFifth == null) {
				break missingId;
			}
			return new ButtonBarBinding((LinearLayout) view, rootView, btnFirst, btnSecond, btnThird, btnFourth,
					btnFifth);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
