/*
 * Holds the rocket dialog's prices, starting from fixed defaults until replaced.
 */
package rocket

import screen.BaseScreenModel
import pricing.RocketPrice

class RocketScreenModel : BaseScreenModel() {
    var prices = RocketPrice(50.0, 25.0, 12.5)
}
