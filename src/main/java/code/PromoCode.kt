/*
 * Holds a code string, kept private inside the instance.
 */
package code

class PromoCode(private val code: String)
