/*
 * Renders one tab of a tab bar as a clickable constraint layout holding a title, a notification
 * dot and an underline. The constructor inflates the layout, reads the title and dot color from
 * XML attributes when they are given, and starts with the dot hidden. updateAppearance then
 * switches the title color, the dot and the underline between the selected and unselected states.
 */
package main.community.app.base_ui.widget.tab_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import attrs.Styleables;

import main.community.app.base_ui.databinding.LayoutTabBarItemBinding;

import compat.ColorLoader;
import compat.DrawableLoader;

public final class TabBarItemView extends ConstraintLayout {

    public final LayoutTabBarItemBinding binding;

    /**
     * Holds a color resource id by default, but the constructor overwrites it with an already
     * resolved color when attributes are supplied, and the dot tint code treats the value
     * differently in those two cases.
     */
    public int notificationDotColorRes = 2131100541;

    public final int selectedColor;

    public final int unselectedColor;

    /**
     * Title of the tab (as a String)
     * This string will be shown in the tab bar.
     */
    public String title = "";

    public TabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.selectedColor = ColorLoader.getColor(context, 2131099673);
        this.unselectedColor = ColorLoader.getColor(context, 2131099727);

        final LayoutTabBarItemBinding inflate =
                LayoutTabBarItemBinding.inflate(LayoutInflater.from(context), this );

        binding = inflate;

        if (attrs != null) {
            TypedArray attributes =
                    context.obtainStyledAttributes(attrs, Styleables.TAB_BAR_ITEM_VIEW);

            String title;
            title = attributes.getString(1);
            // A missing title attribute falls back to the empty string, so getTitle never returns
            // null.
            this.title = title != null ? title : "";

            // With attributes present but no dot color set, the stored color is 0.
            this.notificationDotColorRes = attributes.getColor(0, 0);

            attributes.recycle();
        }

        setClickable(true);
        setFocusable(true);

        setBackground(DrawableLoader.getDrawable(getContext(), 2131230957));

        inflate.tabBarItemTitle.setText(this.title);
        final ImageView tabBarItemDot = inflate.tabBarItemDot;

        tabBarItemDot.setVisibility(View.GONE);
        // Uses the field directly as a color when it came from attributes, and otherwise resolves
        // it through ColorLoader as a resource id.
        tabBarItemDot.setColorFilter(attrs != null
                ? this.notificationDotColorRes
                : ColorLoader.getColor(context, this.notificationDotColorRes));
    }

    public final int getNotificationDotColorRes() {
        return this.notificationDotColorRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void updateAppearance(boolean selected, boolean hasNotification) {

        final LayoutTabBarItemBinding itemBinding= this.binding;

        itemBinding.tabBarItemTitle.setTextColor(selected ? this.selectedColor : this.unselectedColor);

        // Show dot if hasNotification is true
        final View tabBarItemDot = itemBinding.tabBarItemDot;

        tabBarItemDot.setVisibility(hasNotification ? View.VISIBLE : View.GONE);

        final View tabBarItemUnderlineView = itemBinding.tabBarItemUnderlineView;

        tabBarItemUnderlineView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the value; the dot's color filter is set in the constructor and is not reapplied
     * here.
     */
    public final void setNotificationDotColorRes(int tabBarItemDotColor) {
        this.notificationDotColorRes = tabBarItemDotColor;
    }
}
