/*
 * LoadState marker: every SixthToken equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class SixthToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is SixthToken
  }

  override fun hashCode(): Int {
    return SixthToken::class.java.hashCode()
  }
}
