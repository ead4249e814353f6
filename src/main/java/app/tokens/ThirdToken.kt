/*
 * LoadState marker: every ThirdToken equals every other and hashes to its class's hash.
 */
package app.tokens

import app.loadstate.LoadState

class ThirdToken : LoadState {

  override fun equals(other: Any?): Boolean {
    return other is ThirdToken
  }

  override fun hashCode(): Int {
    return ThirdToken::class.java.hashCode()
  }
}
