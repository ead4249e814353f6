/*
 * Singleton screen key that trackScreen maps to a one-time SelectProfileEvent.
 */
package analytics

object ShopScreen : Screen()
