/*
 * LoadState marker: every FifthToken equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class FifthToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is FifthToken
  }

  override fun hashCode(): Int {
    return FifthToken::class.java.hashCode()
  }
}
