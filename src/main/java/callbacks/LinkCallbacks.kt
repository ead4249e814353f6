/*
 * Handles link clicks, link sharing and opening a URL, each given as a string.
 */
package callbacks

interface LinkCallbacks {
    fun onLinkClick(link: String)
    fun onShareClick(link: String)
    fun onUrlOpen(url: String)
}
