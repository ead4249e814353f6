/*
 * Sets or clears a flag's bits in the window's attribute flags.
 */
package app.view

import android.view.Window

inline fun Window.setFlag(flag: Int, value: Boolean) {
    val flags = attributes.flags
    if (value) {
        attributes.flags = flag or flags
    } else {
        attributes.flags = flag.inv() and flags
    }
}
