/*
 * Read-only wrapper around a single video URL string.
 */
package app.player.source

class VideoUrl(val url: String)
