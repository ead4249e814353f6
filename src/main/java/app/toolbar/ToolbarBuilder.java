package app.toolbar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;

/**
 * Collects settings, then apply pushes them onto the activity's toolbar in one pass; zero-valued
 * icon, tint and background settings are skipped.
 */
public class ToolbarBuilder {
    private int backgroundColor;
    private boolean displayHomeAsUp;
    private int navigationIconRes;
    private int navigationIconTint;
    private View.OnClickListener navigationClickListener;
    private String subtitle;
    private String title;
    private AppCompatActivity activity;

    private OnMenuItemClickListener menuItemListener;
    private int toolbarId = ToolbarIds.toolbarResId;

    private ToolbarBuilder(AppCompatActivity compatActivity) {
        this.activity = compatActivity;
    }

    public static ToolbarBuilder create(AppCompatActivity activity) {
        return new ToolbarBuilder(activity);
    }

    private void applyDisplayOptions(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }
    }

    private void applyNavigationIcon(ActionBar actionBar) {
        // A zero icon resource leaves the current navigation icon untouched.
        if (actionBar != null && navigationIconRes != 0) {
            Drawable iconDrawable = ContextCompat.getDrawable(activity, navigationIconRes);
            // Tint is skipped when zero; SRC_ATOP recolors the drawn pixels and keeps the icon's
            // alpha.
            if (iconDrawable != null && navigationIconTint != 0) {
                iconDrawable.setColorFilter(
                    ContextCompat.getColor(activity, navigationIconTint),
                    PorterDuff.Mode.SRC_ATOP
                );
            }
            actionBar.setHomeAsUpIndicator(iconDrawable);
        }
    }

    private void bindMenuItemListener(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(item));
        }
    }

    private void bindNavigationListener(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
        }
    }

    /**
     * Same rule as applyTitle: null or empty becomes "".
     */
    private void applySubtitle(ActionBar actionBar) {
        String subtitleText;
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText = subtitle;
        } else {
            subtitleText = "";
        }
        if (subtitleText != null) {
            actionBar.setSubtitle(subtitleText);
        }
    }

    /**
     * A null or empty title is written as "", replacing any earlier title rather than keeping it.
     */
    private void applyTitle(ActionBar actionBar) {
        String titleText;
        if (!TextUtils.isEmpty(title)) {
            titleText = title;
        } else {
            titleText = "";
        }
        if (titleText != null) {
            actionBar.setTitle(titleText);
        }
    }

    /**
     * j0 runs first, so each b0 read below happens after j0 has received this toolbar.
     */
    private void applyToolbar(Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        applyTitle(activity.getSupportActionBar());
        applySubtitle(activity.getSupportActionBar());
        applyDisplayOptions(activity.getSupportActionBar());
        applyNavigationIcon(activity.getSupportActionBar());
        bindMenuItemListener(toolbar);
        bindNavigationListener(toolbar);
        applyBackgroundColor(toolbar);
    }

    /**
     * A color of 0 counts as unset, so a fully transparent background cannot be set here.
     */
    private void applyBackgroundColor(Toolbar toolbar) {
        if (toolbar != null && backgroundColor != 0) {
            toolbar.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Always returns true, so every menu click counts as handled even with no listener.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        if (menuItemListener != null) {
            menuItemListener.onMenuItemClick(item);
        }
        return true;
    }

    /**
     * Without a listener, tapping navigation finishes the activity.
     */
    private void onNavigationClicked(View view) {
        if (navigationClickListener != null) {
            navigationClickListener.onClick(view);
        } else {
            activity.finish();
        }
    }
    
    /**
     * Does nothing if the activity is null or has no view with toolbarId.
     */
    public void apply() {
        if (activity != null) {
            Toolbar toolbar = activity.findViewById(toolbarId);
            if (toolbar != null) {
                applyToolbar(toolbar);
            }
        }
    }

    public ToolbarBuilder setToolbarId(int id) {
        toolbarId = id;
        return this;
    }

    public ToolbarBuilder setDisplayHomeAsUpEnabled(boolean enabled) {
        displayHomeAsUp = enabled;
        return this;
    }

    public ToolbarBuilder setNavigationIconTint(int color) {
        navigationIconTint = color;
        return this;
    }

    public ToolbarBuilder setNavigationIconRes(int res) {
        navigationIconRes = res;
        return this;
    }

    public ToolbarBuilder setMenuItemListener(OnMenuItemClickListener listener) {
        menuItemListener = listener;
        return this;
    }
    
    public ToolbarBuilder setNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
        return this;
    }
    
    public ToolbarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
    
    public ToolbarBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }
}
