/*
 * LoadState marker: every FourthToken equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class FourthToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is FourthToken
  }

  override fun hashCode(): Int {
    return FourthToken::class.java.hashCode()
  }
}
