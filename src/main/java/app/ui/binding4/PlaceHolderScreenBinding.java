/*
 * Binds the place_holder_screen layout: a ConstraintLayout with a PlaceHolderView, a nested
 * settings form and an included toolbar. bind finds each in turn, wrapping the form view with
 * SettingsFormBinding and the toolbar view with ToolbarContainerBinding, and throws naming the
 * first ID it cannot find. The nested bindings are stored as fields so their children are
 * reachable from this one.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding4.ToolbarContainerBinding;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

final public class PlaceHolderScreenBinding implements ViewBinding {
	@NonNull
	final private ConstraintLayout root;
	@NonNull
	final public PlaceHolderView placeHolder;
	/**
	 * Holds the SettingsFormBinding built from the section_header view; the constructor receives
	 * it as sectionHeader.
	 */
	@NonNull
	final public SettingsFormBinding layoutEditProfile;
	/**
	 * Wraps the view with ID toolbar, stored under the name footer.
	 */
	@NonNull
	final public ToolbarContainerBinding footer;

	private PlaceHolderScreenBinding(@NonNull final ConstraintLayout root,
	                                 @NonNull final PlaceHolderView placeHolder,
	                                 @NonNull final SettingsFormBinding sectionHeader,
	                                 @NonNull final ToolbarContainerBinding footer) {
		this.root = root;
		this.placeHolder = placeHolder;
		this.layoutEditProfile = sectionHeader;
		this.footer = footer;
	}

	@NonNull
	final public static PlaceHolderScreenBinding bind(@NonNull View view) {
		int id;
		// After a break, id holds the ID just tried: place_holder, section_header or toolbar.
		missingId: {
			id = res.Ids.place_holder;
			final PlaceHolderView placeHolder = ViewBindings.findChildViewById(view, id);
			if (placeHolder == null) {
				break missingId;
			}
			id = res.Ids.section_header;
			final View _sectionHeader = ViewBindings.findChildViewById(view, id);
			if (_sectionHeader == null) {
				break missingId;
			}
			// Any exception from SettingsFormBinding.bind propagates from here before the toolbar
			// is looked up.
			final var sectionHeader = SettingsFormBinding.bind(_sectionHeader);
			id = res.Ids.toolbar;
			final View _footer = ViewBindings.findChildViewById(view, id);
			if (_footer == null) {
				break missingId;
			}
			final var footer = ToolbarContainerBinding.bind(_footer);
			return new PlaceHolderScreenBinding((ConstraintLayout) view, placeHolder, sectionHeader, footer);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static PlaceHolderScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return PlaceHolderScreenBinding.inflate(layoutInflater, null, false);
	}

	@NonNull
	final public static PlaceHolderScreenBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                                     @Nullable ViewGroup dst, boolean addToDst) {
		// inflate with attachToRoot false returns the inflated root, which bind casts to
		// ConstraintLayout.
		final var view = layoutInflater.inflate(res.Layouts.place_holder_screen, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return PlaceHolderScreenBinding.bind(view);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}
}
