/*
 * Fluent builder that collects toolbar settings and applies them to an activity's Toolbar. The
 * setters only record values. apply() looks the Toolbar up by id, installs it as the support
 * action bar, and then pushes the title, subtitle, up button, navigation icon, click listeners and
 * background in that order. build() runs apply() and then adds a menu provider and a color tint,
 * and show() simply calls build(). Most of the later methods are aliases that forward to the core
 * setters.
 */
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

public class ToolbarBuilder {
    /**
     * Zero means unset, so apply() leaves the existing background alone; a color whose value is 0
     * therefore cannot be applied through this field.
     */
    private int backgroundColor;
    private boolean displayHomeAsUp;
    private int navigationIconRes;
    /**
     * A color resource id, with 0 for none, resolved through ContextCompat.getColor when the icon
     * is applied; iconTint takes a raw color value instead.
     */
    private int navigationIconTint;
    /**
     * When this is null, a tap on the navigation button finishes the activity.
     */
    private View.OnClickListener navigationClickListener;
    private String subtitle;
    private String title;
    private AppCompatActivity activity;

    private OnMenuItemClickListener menuItemListener;
    private int toolbarId = ToolbarIds.toolbarResId;

    /**
     * Private, so instances come only from create, with or from, each bound to one activity.
     */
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
        // Zero means no custom icon. The SRC_ATOP tint is applied only when the drawable loaded,
        // and the result is set as the up indicator even if it came back null.
        if (actionBar != null && navigationIconRes != 0) {
            Drawable iconDrawable = ContextCompat.getDrawable(activity, navigationIconRes);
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
            // The lambda reads menuItemListener at click time, so a listener set after apply()
            // still takes effect; the navigation listener below works the same way.
            toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(item));
        }
    }

    private void bindNavigationListener(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
        }
    }

    private void applySubtitle(ActionBar actionBar) {
        String subtitleText;
        // A null or empty subtitle becomes "", which clears any subtitle the action bar showed
        // before.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText = subtitle;
        } else {
            subtitleText = "";
        }
        if (subtitleText != null) {
            actionBar.setSubtitle(subtitleText);
        }
    }

    private void applyTitle(ActionBar actionBar) {
        String titleText;
        // As with the subtitle, a missing title is written as an empty string rather than left
        // untouched.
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
     * setSupportActionBar runs first, so each getSupportActionBar read below happens after
     * setSupportActionBar has received this toolbar.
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

    private void applyBackgroundColor(Toolbar toolbar) {
        if (toolbar != null && backgroundColor != 0) {
            toolbar.setBackgroundColor(backgroundColor);
        }
    }

    private boolean onMenuItemClicked(MenuItem item) {
        if (menuItemListener != null) {
            menuItemListener.onMenuItemClick(item);
        }
        // Reports every click as handled, even when no listener is set.
        return true;
    }

    private void onNavigationClicked(View view) {
        if (navigationClickListener != null) {
            navigationClickListener.onClick(view);
        } else {
            // With no custom listener, the navigation button acts as back by finishing the
            // activity.
            activity.finish();
        }
    }
    
    public void apply() {
        // Does nothing, without error, when the activity is null or holds no view with toolbarId.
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

    // Names the screens call the builder by, and what they set that apply() has no field for.

    private int menuRes;
    /**
     * A color value, not a resource, applied with setTint only in build(); apply() ignores it.
     */
    private int navigationIconTintColor;

    public static ToolbarBuilder with(AppCompatActivity activity) {
        return create(activity);
    }

    public static ToolbarBuilder from(AppCompatActivity activity) {
        return create(activity);
    }

    public ToolbarBuilder toolbarId(int id) {
        return setToolbarId(id);
    }

    public ToolbarBuilder title(String title) {
        return setTitle(title);
    }

    /**
     * message, title and setTitle all write the same field, so the last of these calls wins.
     */
    public ToolbarBuilder message(String title) {
        return setTitle(title);
    }

    public ToolbarBuilder displayHomeAsUp(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder homeAsUp(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder showHomeUp(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder showHomeButton(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder showNavigation(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder setNavigationVisible(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder setBackVisible(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder backButtonEnabled(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    /**
     * cancelable, like the other boolean aliases here, only toggles the up button.
     */
    public ToolbarBuilder cancelable(boolean enabled) {
        return setDisplayHomeAsUpEnabled(enabled);
    }

    public ToolbarBuilder navigationIcon(int res) {
        return setNavigationIconRes(res);
    }

    public ToolbarBuilder setIcon(int res) {
        return setNavigationIconRes(res);
    }

    public ToolbarBuilder navigationTint(int colorRes) {
        return setNavigationIconTint(colorRes);
    }

    /** Tints the navigation icon with a color value (not a resource). */
    public ToolbarBuilder iconTint(int color) {
        navigationIconTintColor = color;
        return this;
    }

    /** The background from a color resource. */
    public ToolbarBuilder backgroundColor(int colorRes) {
        // Resolves the resource at once through the activity, so the stored value is a color
        // rather than the resource id.
        return setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    public ToolbarBuilder setOnNavigationClick(Runnable action) {
        return setNavigationClickListener(v -> action.run());
    }

    public ToolbarBuilder onNavigation(Runnable action) {
        return setOnNavigationClick(action);
    }

    /**
     * Despite its name, this sets the navigation button listener.
     */
    public ToolbarBuilder onPositiveClick(View.OnClickListener listener) {
        return setNavigationClickListener(listener);
    }

    public ToolbarBuilder onItemSelected(OnMenuItemClickListener listener) {
        return setMenuItemListener(listener);
    }

    public ToolbarBuilder onMenuClick(Runnable action) {
        // The selected item is discarded, so the action runs for every item.
        return setMenuItemListener(item -> action.run());
    }

    /** The menu the toolbar shows, added to the activity's options menu. */
    public ToolbarBuilder menu(int res) {
        menuRes = res;
        return this;
    }

    public ToolbarBuilder setMenu(int res) {
        return menu(res);
    }

    /**
     * Each call registers a new MenuProvider, so calling build() twice adds the menu twice.
     */
    public void build() {
        apply();
        if (menuRes != 0) {
            // Copies menuRes so the provider keeps the id chosen at build time even if menu() is
            // called again later.
            final int res = menuRes;
            activity.addMenuProvider(new androidx.core.view.MenuProvider() {
                @Override
                public void onCreateMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
                    inflater.inflate(res, menu);
                }

                @Override
                public boolean onMenuItemSelected(MenuItem item) {
                    // Returns false, so this provider never claims a selection for itself.
                    return false;
                }
            });
        }
        // Runs after apply() so the tint reaches any navigation icon apply() set; a Toolbar
        // without an icon, or a tint of 0, is skipped.
        Toolbar toolbar = activity.findViewById(toolbarId);
        if (toolbar != null && navigationIconTintColor != 0 && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(navigationIconTintColor);
        }
    }

    public void show() {
        build();
    }
}
