/*
 * Base for a permission request: subclasses list the permissions, and callers read the outcome
 * fields and a request code that is stable for each class.
 */
package permission2

import action.Action

abstract class PermissionRequest {
  /**
   * These flags, actions, and texts are private and have no setters in this class, so they keep
   * these defaults unless set from elsewhere.
   */
  private var granted: Boolean = false
  private var grantedAction: Action<*>? = null
  private var rationale: String? = null
  private var showRationale: Boolean = false
  private var deniedAction: Action<*>? = null
  private var message: String? = null

  abstract fun getPermissions(): Array<String>

  fun granted(): Boolean {
    return granted
  }

  fun grantedAction(): Action<*>? {
    return grantedAction
  }

  fun rationale(): String? {
    return rationale
  }

  fun showRationale(): Boolean {
    return showRationale
  }

  fun deniedAction(): Action<*>? {
    return deniedAction
  }

  fun message(): String? {
    return message
  }

  // Request code derived from the class name, kept below 32768
  fun getRequestCode(): Int {
    // Masking with Int.MAX_VALUE clears the sign bit, so a hash of -5 becomes 2147483643, and
    // modulo 32768 gives 32763.
    return (javaClass.canonicalName.hashCode() and Int.MAX_VALUE) % 32768
  }
}
