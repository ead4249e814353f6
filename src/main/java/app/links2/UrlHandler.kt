/*
 * One callback that receives a URL string to act on.
 */
package app.links2

interface UrlHandler {
    fun handleUrl(url: String)
}
