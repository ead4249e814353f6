/*
 * Binds the radio_panel layout: a LinearLayout with a title, a RadioGroup, three RadioButtons and
 * a PlaceHolderView. bind resolves the six children in the order first, second, placeholder,
 * group, third, title and throws on the first one not found, naming its resource. The three
 * buttons are looked up by ID on their own, not through the group, so each field refers to the
 * view directly.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;

final public class RadioPanelBinding implements ViewBinding {
	@NonNull
	final private LinearLayout root;
	/**
	 * The three RadioButton fields are located from the root, not via radioGroup; whether they sit
	 * inside the group is decided by the layout, not here.
	 */
	@NonNull
	final public RadioButton firstRadio;
	@NonNull
	final public RadioButton secondRadio;
	@NonNull
	final public PlaceHolderView placeHolder;
	@NonNull
	final public RadioGroup radioGroup;
	@NonNull
	final public RadioButton thirdRadio;
	@NonNull
	final public TextView title;

	private RadioPanelBinding(@NonNull final LinearLayout root,
	                          @NonNull final RadioButton firstRadio,
	                          @NonNull final RadioButton secondRadio,
	                          @NonNull final PlaceHolderView placeHolder,
	                          @NonNull final RadioGroup radioGroup,
	                          @NonNull final RadioButton thirdRadio,
	                          @NonNull final TextView title) {
		this.root = root;
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.placeHolder = placeHolder;
		this.radioGroup = radioGroup;
		this.thirdRadio = thirdRadio;
		this.title = title;
	}

	@NonNull
	final public static RadioPanelBinding bind(@NonNull View view) {
		int id;
		// The lookup order is not the field order: with the group and the title both missing,
		// radio_group is reported because it is tried first.
		missingId: {
			id = res.Ids.radio_first;
			final RadioButton firstRadio = ViewBindings.findChildViewById(view, id);
			if (firstRadio == null) {
				break missingId;
			}
			id = res.Ids.radio_second;
			final RadioButton secondRadio = ViewBindings.findChildViewById(view, id);
			if (secondRadio == null) {
				break missingId;
			}
			id = res.Ids.radio_place_holder;
			final PlaceHolderView placeHolder = ViewBindings.findChildViewById(view, id);
			if (placeHolder == null) {
				break missingId;
			}
			id = res.Ids.radio_group;
			final RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
			if (radioGroup == null) {
				break missingId;
			}
			id = res.Ids.radio_third;
			final RadioButton thirdRadio = ViewBindings.findChildViewById(view, id);
			if (thirdRadio == null) {
				break missingId;
			}
			id = res.Ids.radio_title;
			final TextView title = ViewBindings.findChildViewById(view, id);
			if (title == null) {
				break missingId;
			}
			// Arguments follow the constructor's parameter order; swapping two RadioButtons would
			// compile yet bind each field to the other button.
			return new RadioPanelBinding((LinearLayout) view, firstRadio, secondRadio, placeHolder, radioGroup,
					thirdRadio, title);
		}
		final var missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	final public static RadioPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Returns a binding whose root has no parent and whose layout params were not resolved
		// against a container.
		return RadioPanelBinding.inflate(layoutInflater, null, false);
	}

	@NonNull
	final public static RadioPanelBinding inflate(@NonNull LayoutInflater layoutInflater,
	                                              @Nullable ViewGroup dst, boolean addToDst) {
		final var view = layoutInflater.inflate(res.Layouts.radio_panel, dst, false);
		if (addToDst) {
			dst.addView(view);
		}
		return RadioPanelBinding.bind(view);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
