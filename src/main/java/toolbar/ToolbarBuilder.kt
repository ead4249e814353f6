package toolbar

import android.app.Activity
import androidx.appcompat.widget.Toolbar

/**
 * Sets up a screen's toolbar, found by its id in the screen's layout: its title, its menu and a
 * navigation button that closes the screen.
 */
class ToolbarBuilder private constructor(private val activity: Activity) {

    // The shared toolbar id of the screen layouts, unless the screen names another.
    private var toolbarId = `is`.mdk.app.R.id.toolbar
    private var title: CharSequence? = null
    private var menuRes = 0
    private var navigationIconRes = 0
    private var backEnabled = false

    fun toolbarId(id: Int) = apply { toolbarId = id }

    fun title(title: CharSequence) = apply { this.title = title }

    fun menu(menuRes: Int) = apply { this.menuRes = menuRes }

    fun navigationIcon(iconRes: Int) = apply { navigationIconRes = iconRes }

    fun backButtonEnabled(enabled: Boolean) = apply { backEnabled = enabled }

    fun showHomeUp(enabled: Boolean) = backButtonEnabled(enabled)

    fun setIcon(iconRes: Int) = navigationIcon(iconRes)

    fun setBackVisible(enabled: Boolean) = backButtonEnabled(enabled)

    fun setMenu(menuRes: Int) = menu(menuRes)

    fun setTitle(title: CharSequence) = title(title)

    fun homeAsUp(enabled: Boolean) = backButtonEnabled(enabled)

    private var navigationTintRes = 0
    private var menuClick: (() -> Unit)? = null

    fun navigationTint(colorRes: Int) = apply { navigationTintRes = colorRes }

    /** Called when an item of the toolbar's menu is tapped. */
    fun onMenuClick(action: () -> Unit) = apply { menuClick = action }

    fun build(): Toolbar {
        val toolbar: Toolbar = activity.findViewById(toolbarId)
        title?.let { toolbar.title = it }
        if (menuRes != 0) toolbar.inflateMenu(menuRes)
        if (navigationIconRes != 0) toolbar.setNavigationIcon(navigationIconRes)
        if (navigationTintRes != 0) toolbar.navigationIcon?.setTint(activity.getColor(navigationTintRes))
        menuClick?.let { action -> toolbar.setOnMenuItemClickListener { action(); true } }
        itemClick?.let { action -> toolbar.setOnMenuItemClickListener { action(it); true } }
        if (backEnabled || navigationIconRes != 0) toolbar.setNavigationOnClickListener { navigationClick?.invoke(it) ?: activity.onBackPressed() }
        backgroundColorRes?.let { toolbar.setBackgroundColor(activity.getColor(it)) }
        iconTintColor?.let { color -> toolbar.navigationIcon?.setTint(color) }
        return toolbar
    }

    private var navigationClick: ((android.view.View) -> Unit)? = null

    fun setToolbarId(id: Int) = toolbarId(id)

    fun setNavigationVisible(visible: Boolean) = backButtonEnabled(visible)

    /** Called instead of closing the screen when the navigation button is tapped. */
    fun setOnNavigationClick(action: () -> Unit) = apply { navigationClick = { action() } }

    fun showHomeButton(enabled: Boolean) = backButtonEnabled(enabled)

    companion object {
        fun with(activity: Activity) = ToolbarBuilder(activity)

        fun from(activity: Activity) = ToolbarBuilder(activity)

        fun create(activity: Activity) = ToolbarBuilder(activity)
    }

    private var itemClick: ((android.view.MenuItem) -> Unit)? = null

    fun message(title: CharSequence) = title(title)

    fun cancelable(enabled: Boolean) = backButtonEnabled(enabled)

    /** Called with the navigation button when it is tapped, instead of closing the screen. */
    fun onPositiveClick(action: (android.view.View) -> Unit) = apply { navigationClick = action }

    /** Called with the tapped item of the toolbar's menu. */
    fun onItemSelected(action: (android.view.MenuItem) -> Unit) = apply { itemClick = action }

    fun show(): Toolbar = build()

    private var backgroundColorRes: Int? = null
    private var iconTintColor: Int? = null

    fun showNavigation(enabled: Boolean) = backButtonEnabled(enabled)

    /** Called instead of the back press when the navigation button is tapped. */
    fun onNavigation(action: () -> Unit) = apply { navigationClick = { action() } }

    fun backgroundColor(colorRes: Int) = apply { backgroundColorRes = colorRes }

    /** Tints the navigation icon with a color value (not a resource). */
    fun iconTint(color: Int) = apply { iconTintColor = color }
}
