/*
 * Pairs an item with its controller header, passing the header on to ItemControllerBase and also
 * implementing Profile.
 */
package itemcontroller

import controllerbase.ItemControllerBase
import controllers.ItemController
import headers.ItemControllerHeader

class ItemControllerHolder<out T, out H : ItemController<T>>(
    val item: T,
    itemControllerHeader: ItemControllerHeader<T, H>
) : ItemControllerBase<H>(itemControllerHeader), Profile
