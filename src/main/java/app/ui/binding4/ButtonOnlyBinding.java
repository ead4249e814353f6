/*
 * Binds the button_only layout: a FrameLayout root holding one Button, exposed as actionButton.
 * inflate builds the view and hands it to bind, which looks up the button and either returns the
 * binding or throws naming the missing ID.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

final public class ButtonOnlyBinding implements ViewBinding {
	@NonNull
	final private FrameLayout root;
	@NonNull
	final public Button actionButton;

	private ButtonOnlyBinding(@NonNull final FrameLayout root,
	                          @NonNull final Button actionButton) {
		this.root = root;
		this.actionButton = actionButton;
	}

	@NonNull
	final public static ButtonOnlyBinding bind(@NonNull View view) {
		int id;
		// Breaking out leaves id on action_button, which is turned into a resource name for the
		// exception message.
		missingId: {
			id = res.Ids.action_button;
			final Button actionButton = ViewBindings.findChildViewById(view, id);
			if (actionButton == null) {
				break missingId;
			}
			return new ButtonOnlyBinding((FrameLayout) view, actionButton);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static ButtonOnlyBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                              @Nullable ViewGroup dst, boolean addToDst) {
		// Inflating with attachToRoot false returns the inflated root itself rather than dst,
		// which bind needs; attaching is then done by addView only when addToDst is true.
		final var view = layoutInflater.inflate(res.Layouts.button_only, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return ButtonOnlyBinding.bind(view);
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return root;
	}
}
