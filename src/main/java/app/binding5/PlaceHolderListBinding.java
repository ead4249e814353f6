/*
 * Binds the place_holder_list layout, a ConstraintLayout root with six children: a toolbar, a
 * title, a subtitle, an action button, a RecyclerView and a PlaceHolderView. inflate creates the
 * tree and calls bind, which resolves all six children by id before building the binding. A layout
 * missing any of them therefore cannot produce an instance.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;

public final class PlaceHolderListBinding implements ViewBinding {
    public final Button actionButton;
    public final PlaceHolderView placeHolder;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    /**
     * Typed as AppCompatTextView, so the view under title_text must be that class or a subclass. A
     * plain TextView there throws ClassCastException in bind.
     */
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    private PlaceHolderListBinding(ConstraintLayout constraintLayout, Button button, AppCompatTextView appCompatTextView, TextView textView, PlaceHolderView placeHolderView, RecyclerView recyclerView2, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.actionButton = button;
        this.titleText = appCompatTextView;
        this.subtitleText = textView;
        this.placeHolder = placeHolderView;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is consulted only for layout parameters during inflation; the view is appended to
     * it only when z is true.
     */
    public static PlaceHolderListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.place_holder_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups go action_button, title_text, subtitle_text, place_holder, recycler_view, toolbar,
     * with i updated before each, so the NullPointerException names the first absent id. The root
     * is cast last, inside the constructor call. A non-ConstraintLayout root is therefore reported
     * only after all six children are found.
     */
    public static PlaceHolderListBinding bind(View view) {
        int i = R.id.action_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.title_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R.id.subtitle_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.place_holder;
                    PlaceHolderView placeHolderView = (PlaceHolderView) ViewBindings.findChildViewById(view, i);
                    if (placeHolderView != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            i = R.id.toolbar;
                            // The cast targets the AppCompat Toolbar class, so a view of an
                            // unrelated Toolbar class under this id throws ClassCastException.
                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (toolbar2 != null) {
                                return new PlaceHolderListBinding((ConstraintLayout) view, button, appCompatTextView, textView, placeHolderView, recyclerView2, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
