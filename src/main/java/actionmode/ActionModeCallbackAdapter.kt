/*
 * Adapts an ActionModeConfig to the plain ActionMode.Callback API by forwarding the create, click,
 * prepare and destroy calls to the config; unlike the Callback2 adapter, it supplies no content
 * rect.
 */
package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class ActionModeCallbackAdapter(private val config: ActionModeConfig) : ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
        config.handleItemClick(mode, item)

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean =
        config.populateMenu(mode, menu)

    override fun onDestroyActionMode(mode: ActionMode?) =
        config.onDestroy()

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean =
        config.onPrepare()
}
