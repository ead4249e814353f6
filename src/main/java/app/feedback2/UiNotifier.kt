package app.feedback2

import android.content.Context

/**
 * Message display contract; progress and max describe a bounded count or duration indicator.
 */
interface UiNotifier {
  fun showMessage(context: Context, message: String, isError: Boolean)
  fun showCountMessage(context: Context, message: String, max: Int, progress: Int, isEntryAnimation: Boolean)
  fun showDurationMessage(context: Context, message: String, max: Int, progress: Int, isEntryAnimation: Boolean)
}
