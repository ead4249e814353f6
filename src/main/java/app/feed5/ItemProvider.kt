/*
 * Contract for anything that exposes a read-only list of Item objects.
 */
package app.feed5

import app.items.Item

interface ItemProvider {

    val items: List<Item>
}
