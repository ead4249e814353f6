/*
 * Binds the user_top_info layout, a LinearLayout root holding an avatar, a name text and a
 * FlexboxLayout of tags. inflate creates the tree and delegates to bind, which requires all three
 * children. The root is exposed both through getRoot and as container.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import app.main.R;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;

public final class UserTopInfoBinding implements ViewBinding {
    public final RoundImageView avatar;
    public final LinearLayout container;
    public final TextView nameText;
    private final LinearLayout rootView;
    public final FlexboxLayout tagsLayout;

    private UserTopInfoBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RoundImageView roundImageView, TextView textView, FlexboxLayout flexboxLayout) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.avatar = roundImageView;
        this.nameText = textView;
        this.tagsLayout = flexboxLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent only supplies layout parameters to the inflater; the view is attached to it only
     * when z is true.
     */
    public static UserTopInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.user_top_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast before any lookup. Children are found in the order avatar, name_text,
     * tags_layout, and i tracks the current id, so the exception names the first missing one. The
     * avatar must be a RoundImageView and the tags view a FlexboxLayout, or the cast fails with
     * ClassCastException.
     */
    public static UserTopInfoBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.avatar;
        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, i);
        if (roundImageView != null) {
            i = R.id.name_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tags_layout;
                FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
                if (flexboxLayout != null) {
                    return new UserTopInfoBinding(linearLayout, linearLayout, roundImageView, textView, flexboxLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
