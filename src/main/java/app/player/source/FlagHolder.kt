/*
 * Read-only holder that wraps a single Boolean flag value.
 */
package app.player.source

class FlagHolder(val flag: Boolean)
