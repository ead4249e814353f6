/*
 * Adapts an ActionModeConfig to the floating ActionMode.Callback2 API. Each lifecycle callback is
 * forwarded to the config, and the config's rect is reported as the content area that the floating
 * toolbar positions itself around.
 */
package actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

internal class ActionModeCallback2Adapter(private val config: ActionModeConfig) : ActionMode.Callback2() {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return config.handleItemClick(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return config.populateMenu(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        config.onDestroy()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = config.rect
        // The Compose rect holds floats, and toInt truncates toward zero, so a left of 10.7
        // becomes 10. Nothing is written when outRect is null.
        outRect?.set(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(),
            rect.bottom.toInt()
        )
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return config.onPrepare()
    }
}
