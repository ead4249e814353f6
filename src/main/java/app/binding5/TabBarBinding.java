/*
 * Binds the tab_bar layout, whose content is merged into a parent, to its two TabBarItemView
 * children. The root is the parent passed in, not a view created here.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.main.R;
import is.mdk.app.base_ui.widget.tab_bar.TabBarItemView;

import java.util.Objects;

public final class TabBarBinding implements ViewBinding {
    private final View rootView;
    public final TabBarItemView firstTab;
    public final TabBarItemView secondTab;

    private TabBarBinding(View view, TabBarItemView tabBarItemView, TabBarItemView tabBarItemView2) {
        this.rootView = view;
        this.firstTab = tabBarItemView;
        this.secondTab = tabBarItemView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no attach flag: the layout always goes into the given parent. A null parent throws
     * NullPointerException with the message parent.
     */
    public static TabBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The layout is merged straight into the parent, which then serves as the root.
        layoutInflater.inflate(R.layout.tab_bar, viewGroup);
        return bind(viewGroup);
    }

    public static TabBarBinding bind(View view) {
        int i = R.id.first_tab;
        TabBarItemView tabBarItemView = (TabBarItemView) ViewBindings.findChildViewById(view, i);
        if (tabBarItemView != null) {
            // This lookup passes second_tab directly without first storing it in i.
            TabBarItemView tabBarItemView2 = (TabBarItemView) ViewBindings.findChildViewById(view, R.id.second_tab);
            if (tabBarItemView2 != null) {
                // Whatever view bind receives becomes the root, which after inflate is the parent
                // itself.
                return new TabBarBinding(view, tabBarItemView, tabBarItemView2);
            }
            // Stores second_tab in i only after its lookup fails, so the thrown message names
            // second_tab. When first_tab is missing this line is skipped, i still holds first_tab,
            // and that id is reported.
            i = R.id.second_tab;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
