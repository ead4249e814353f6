/*
 * Item click, media, rate and dismiss events keyed by id; only onItemDismiss has no default no-op.
 */
package callbacks

import android.view.View

interface ClickCallbacks {
    fun onClick(id: Long, fromUser: Boolean = false) {}
    fun onMediaClick(id: Long, mediaCode: String, view: View, fromUser: Boolean = false) {}
    fun onItemDismiss(id: Long)
    fun onRateClick(id: Long) {}
}
