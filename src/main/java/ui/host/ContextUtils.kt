package ui.host

import android.content.Context
import android.content.ContextWrapper

fun <T> findInstanceOf(
  context: Context,
  clazz: Class<T>
): T {
  var unwrappedContext = context
  // Peels ContextWrapper layers. At the first non-matching context that is not one, the
  // cast below throws ClassCastException.
  while (!clazz.isInstance(unwrappedContext) && unwrappedContext is ContextWrapper) {
    unwrappedContext = unwrappedContext.baseContext
  }
  return clazz.cast(unwrappedContext)!!
}
