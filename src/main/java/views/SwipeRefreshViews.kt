package views

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Colours of the refresh indicator, as colour resources.
 */
fun SwipeRefreshLayout.setColors(vararg colorIds: Int) = setColorSchemeResources(*colorIds)
