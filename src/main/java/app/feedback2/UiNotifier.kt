package app.feedback2

import android.content.Context

/**
 * Opens a url in a browser tab; the colours colour the tab's toolbars.
 */
interface UiNotifier {
  fun showMessage(context: Context, url: String, skipPreferredBrowser: Boolean)
  fun showCountMessage(context: Context, url: String, toolbarColor: Int, secondaryToolbarColor: Int, skipPreferredBrowser: Boolean)
  fun showDurationMessage(context: Context, url: String, toolbarColor: Int, secondaryToolbarColor: Int, skipPreferredBrowser: Boolean)
}
