/*
 * LoadState marker: every SeventhToken instance equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class SeventhToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is SeventhToken
  }

  override fun hashCode(): Int {
    return SeventhToken::class.java.hashCode()
  }
}
