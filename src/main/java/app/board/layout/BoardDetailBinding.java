/*
 * Binds the board_coin_details layout: inflate builds the tree, and the private constructor looks
 * up the placeholder and the four content views once by id.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import board.R;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;

/**
 * Binding of the board-coin sheet (layout board_coin_details): the coins held, the coin's price,
 * their worth and the help link.
 */
public final class BoardDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PlaceHolderView placeholderView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView action;
    @NonNull
    public final TextView time;
    /**
     * Typed as plain View, so coin_details_count may be any kind of view; callers must cast it to
     * use more than View offers.
     */
    @NonNull
    public final View count;

    private BoardDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.placeholderView = rootView.findViewById(R.id.coin_details_placeholder);
        this.subtitle = rootView.findViewById(R.id.coin_details_subtitle);
        this.action = rootView.findViewById(R.id.coin_details_action);
        this.time = rootView.findViewById(R.id.coin_details_time);
        this.count = rootView.findViewById(R.id.coin_details_count);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for its layout params and attached below on request; a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.board_coin_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires board_coin_details to have a LinearLayout root.
        return new BoardDetailBinding((LinearLayout) root);
    }
}
