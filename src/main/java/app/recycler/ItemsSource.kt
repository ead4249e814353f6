/*
 * Exposes a list whose element type is unknown, so reads yield Any?.
 */
package app.recycler

interface ItemsSource {

    val items: List<*>
}
