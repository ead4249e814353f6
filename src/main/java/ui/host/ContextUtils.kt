package ui.host

import android.content.Context
import android.view.ContextThemeWrapper

fun <T> findInstanceOf(
  context: Context,
  clazz: Class<T>
): T {
  var unwrappedContext = context
  // Peels ContextThemeWrapper layers only. At the first non-matching context that is not one, the
  // cast below throws ClassCastException.
  while (!clazz.isInstance(unwrappedContext) && unwrappedContext is ContextThemeWrapper) {
    unwrappedContext = unwrappedContext.baseContext
  }
  return clazz.cast(unwrappedContext)!!
}
