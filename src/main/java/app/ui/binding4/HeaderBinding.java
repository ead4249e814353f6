/*
 * Binds a ConstraintLayout that nests two other bound layouts, a button bar and a user card, plus
 * an action button between them. bind resolves them in that order and delegates each nested view
 * to its own binding's bind, so the returned object exposes the children of the nested layouts as
 * well. The root is stored twice, as root and as content.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

final public class HeaderBinding implements ViewBinding {
	@NonNull
	final private ConstraintLayout root;
	@NonNull
	final public ConstraintLayout content;
	@NonNull
	final public ButtonBarBinding header;
	@NonNull
	final public ImageButton actionButton;
	@NonNull
	final public UserCardBinding footer;

	private HeaderBinding(@NonNull final ConstraintLayout root,
	                      @NonNull final ConstraintLayout content,
	                      @NonNull final ButtonBarBinding header,
	                      @NonNull final ImageButton actionButton,
	                      @NonNull final UserCardBinding footer) {
		this.root = root;
		this.content = content;
		this.header = header;
		this.actionButton = actionButton;
		this.footer = footer;
	}

	@NonNull
	final public static HeaderBinding bind(@NonNull View view) {
		var rootView = (ConstraintLayout) view;
		int id;
		missingId: {
			id = res.Ids.header_button_bar;
			final View _header = ViewBindings.findChildViewById(view, id);
			if (_header == null) {
				break missingId;
			}
			// The nested bind runs before the action button is looked up, so a missing button
			// inside the bar throws naming that inner ID, not header_action_button.
			final var header = ButtonBarBinding.bind(_header);
			id = res.Ids.header_action_button;
			final ImageButton actionButton = ViewBindings.findChildViewById(view, id);
			if (actionButton == null) {
				break missingId;
			}
			id = res.Ids.header_user_card;
			final View _footer = ViewBindings.findChildViewById(view, id);
			if (_footer == null) {
				break missingId;
			}
			final var footer = UserCardBinding.bind(_footer);
			return new HeaderBinding((ConstraintLayout) view, rootView, header, actionButton, footer);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
