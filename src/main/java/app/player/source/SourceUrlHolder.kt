/*
 * Read-only wrapper around a single source URL string.
 */
package app.player.source

class SourceUrlHolder(val sourceUrl: String)
