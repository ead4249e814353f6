/*
 * Edit text that remembers the last value passed to setEnabled. When attached to a window while
 * enabled, it sets itself disabled and then enabled again so the view reapplies the state.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class ResettingEditText protected constructor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

  /**
   * Starts false, so a view never enabled through setEnabled skips the toggle.
   */
  private var enabled = false

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    try {
      // Toggle the enabled state once so the view refreshes it after attaching
      if (enabled) {
        super.setEnabled(false)
        super.setEnabled(enabled)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    super.setEnabled(enabled)
  }
}
