/*
 * LoadState marker: every SecondToken equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class SecondToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is SecondToken
  }

  override fun hashCode(): Int {
    return SecondToken::class.java.hashCode()
  }
}
