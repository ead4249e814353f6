/*
 * Carries the board id, threshold and restriction mode to the restrictions fragment, and
 * round-trips them through a Bundle.
 */
package app.banner.injection

import android.os.Bundle
import androidx.core.os.bundleOf
import component.ScreenComponent as BaseScreen

class BoardRestrictionsRoute(
  val boardId: Long,
  val threshold: Float,
  // 0 - minimum fame to post, 1 - maximum posts per day, 2 - minimum coins to post
  val restrictionMode: Int,
) : BaseScreen() {

  /**
   * Reads the same keys that prepareBundle writes. The casts throw if a key is absent or holds
   * another type, such as a Double threshold.
   */
  constructor(bundle: Bundle) : this(
    boardId = bundle["EXTRA_FIRST"] as Long,
    threshold = bundle["EXTRA_SECOND"] as Float,
    restrictionMode = bundle["EXTRA_THIRD"] as Int
  )

  override fun prepareBundle(): Bundle {
    return bundleOf(
      "EXTRA_FIRST" to boardId,
      "EXTRA_SECOND" to threshold,
      "EXTRA_THIRD" to restrictionMode
    )
  }

  override fun getFragmentClass(): Class<BoardRestrictionsFragment> {
    return BoardRestrictionsFragment::class.java
  }
}
