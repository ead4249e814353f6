/*
 * Holds the optional copy, paste, cut and select-all handlers and the screen rect behind an action
 * mode. When the mode is created, the callback adapters call populateMenu, which adds one menu
 * item for each non-null handler. Clicks then go through handleItemClick, which looks up the
 * handler by item id. The handlers are mutable vars, so the values set before creation decide
 * which items appear.
 */
package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

class ActionModeConfig(
    var rect: Rect = Rect.Zero,
    var copyAction: (() -> Unit)? = null,
    var pasteAction: (() -> Unit)? = null,
    var cutAction: (() -> Unit)? = null,
    var selectAllAction: (() -> Unit)? = null
) {

    companion object {
        /**
         * These ids are used both when items are added and when clicks are dispatched, so they
         * must stay distinct.
         */
        private const val ACTION_MODE_COPY: Int = 0
        private const val ACTION_MODE_PASTE: Int = 1
        private const val ACTION_MODE_CUT: Int = 2
        private const val ACTION_MODE_SELECT_ALL: Int = 3
    }

    fun populateMenu(mode: ActionMode?, menu: Menu?): Boolean {
        // Both arguments must be non-null, because requireNotNull throws IllegalArgumentException
        // otherwise.
        requireNotNull(menu)
        requireNotNull(mode)
        if (copyAction != null) {
            // The order values 0 to 3 keep the display order as copy, paste, cut, then select all,
            // whichever items are present.
            menu
                .add(
                    Menu.NONE,
                    ACTION_MODE_COPY,
                    Menu.NONE,
                    android.R.string.copy
                )
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        if (pasteAction != null) {
            menu
                .add(
                    Menu.NONE,
                    ACTION_MODE_PASTE,
                    1,
                    android.R.string.paste
                )
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        if (cutAction != null) {
            menu
                .add(
                    Menu.NONE,
                    ACTION_MODE_CUT,
                    2,
                    android.R.string.cut
                )
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        if (selectAllAction != null) {
            menu
                .add(
                    Menu.NONE,
                    ACTION_MODE_SELECT_ALL,
                    3,
                    android.R.string.selectAll
                )
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return true
    }

    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item!!.itemId) {
            ACTION_MODE_COPY -> {
                copyAction?.invoke()
            }
            ACTION_MODE_PASTE -> {
                pasteAction?.invoke()
            }
            ACTION_MODE_SELECT_ALL -> {
                selectAllAction?.invoke()
            }
            ACTION_MODE_CUT -> {
                cutAction?.invoke()
            }
            else -> return false
        }
        // Any known id closes the toolbar, even if its handler has since become null; an unknown
        // id returns false earlier and leaves the mode open.
        mode?.finish()
        return true
    }

    fun onDestroy() {}
    /**
     * Returning false tells the framework that the menu needs no update.
     */
    fun onPrepare(): Boolean = false
}
