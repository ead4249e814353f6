/*
 * LoadState marker: every FirstToken equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class FirstToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is FirstToken
  }

  override fun hashCode(): Int {
    return FirstToken::class.java.hashCode()
  }
}
