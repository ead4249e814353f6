/*
 * A screen model with a mutable address that starts as DefaultStrings.ethAddress until a caller
 * replaces it.
 */
package deposit

import screen.BaseScreenModel as BaseViewState
import strings.DefaultStrings

class DepositAddressModel : BaseViewState() {
    var address = DefaultStrings.ethAddress
}
