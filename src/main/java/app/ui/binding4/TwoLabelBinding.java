/*
 * Binds the two_label layout, a LinearLayout holding a title and a subtitle TextView. bind casts
 * the root up front, looks up the two labels in order and throws naming the first missing one; the
 * root is stored both as root and as content. inflate creates the layout detached, optionally adds
 * it to dst, then binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

final public class TwoLabelBinding implements ViewBinding {
	@NonNull
	final private LinearLayout root;
	@NonNull
	final public LinearLayout content;
	@NonNull
	final public TextView title;
	@NonNull
	final public TextView subtitle;

	private TwoLabelBinding(@NonNull final LinearLayout root,
	                        @NonNull final LinearLayout content,
	                        @NonNull final TextView title,
	                        @NonNull final TextView subtitle) {
		this.root = root;
		this.content = content;
		this.title = title;
		this.subtitle = subtitle;
	}

	@NonNull
	final public static TwoLabelBinding bind(@NonNull View view) {
		// Casting before the lookups means a root of another type fails with ClassCastException
		// before any ID is checked.
		var rootView = (LinearLayout) view;
		int id;
		missingId: {
			id = res.Ids.two_label_title;
			final TextView _title = ViewBindings.findChildViewById(view, id);
			if (_title == null) {
				break missingId;
			}
			// title is a plain alias of _title; both refer to the same TextView.
			final var title = _title;
			id = res.Ids.two_label_subtitle;
			final TextView subtitle = ViewBindings.findChildViewById(view, id);
			if (subtitle == null) {
				break missingId;
			}
			return new TwoLabelBinding((LinearLayout) view, rootView, title, subtitle);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static TwoLabelBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                            @Nullable ViewGroup dst, boolean addToDst) {
		final var view = layoutInflater.inflate(res.Layouts.two_label, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return TwoLabelBinding.bind(view);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
