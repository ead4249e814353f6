/*
 * Binds the stats_row layout: a LinearLayout with a title plus two icon and label pairs. bind
 * resolves the title, both icons, then both labels, and throws on the first one missing; inflate
 * creates the layout and passes its root to bind. Its only inflate takes a parent and an attach
 * flag, so callers pass null and false for a detached row.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

final public class StatsRowBinding implements ViewBinding {
	@NonNull
	final private LinearLayout root;
	@NonNull
	final public TextView title;
	@NonNull
	final public ImageView icon1;
	@NonNull
	final public ImageView icon2;
	@NonNull
	final public TextView label1;
	@NonNull
	final public TextView label2;

	private StatsRowBinding(@NonNull final LinearLayout root,
	                        @NonNull final TextView title,
	                        @NonNull final ImageView icon1,
	                        @NonNull final ImageView icon2,
	                        @NonNull final TextView label1,
	                        @NonNull final TextView label2) {
		this.root = root;
		this.title = title;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.label1 = label1;
		this.label2 = label2;
	}

	@NonNull
	final public static StatsRowBinding bind(@NonNull View view) {
		int id;
		// Icons are checked before labels, so with stats_icon2 and stats_label1 both absent the
		// message names stats_icon2.
		missingId: {
			id = res.Ids.stats_title;
			final TextView title = ViewBindings.findChildViewById(view, id);
			if (title == null) {
				break missingId;
			}
			id = res.Ids.stats_icon1;
			final ImageView icon1 = ViewBindings.findChildViewById(view, id);
			if (icon1 == null) {
				break missingId;
			}
			id = res.Ids.stats_icon2;
			final ImageView icon2 = ViewBindings.findChildViewById(view, id);
			if (icon2 == null) {
				break missingId;
			}
			id = res.Ids.stats_label1;
			final TextView label1 = ViewBindings.findChildViewById(view, id);
			if (label1 == null) {
				break missingId;
			}
			id = res.Ids.stats_label2;
			final TextView label2 = ViewBindings.findChildViewById(view, id);
			if (label2 == null) {
				break missingId;
			}
			// The root cast happens last, so a row whose root is not a LinearLayout fails with
			// ClassCastException only after all five children are found.
			return new StatsRowBinding((LinearLayout) view, title, icon1, icon2, label1, label2);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static StatsRowBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                            @Nullable ViewGroup dst, boolean addToDst) {
		// Inflated detached so that the returned view is the row itself; addView attaches it to
		// dst afterwards when addToDst is true.
		final var view = layoutInflater.inflate(res.Layouts.stats_row, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return StatsRowBinding.bind(view);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
