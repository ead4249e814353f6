/*
 * Sealed root of the row kinds, so the adapter's whens stay exhaustive.
 */
package app.boosts.ui

sealed class BoostListItem
