/*
 * Holds a price together with its userReward and modReward amounts.
 */
package pricing

data class RocketPrice(
    val price: Double,
    val userReward: Double,
    val modReward: Double
) {
    companion object
}
