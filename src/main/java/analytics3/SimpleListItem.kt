/*
 * Simple entry declared as a bare BaseListItem subclass with no overrides.
 */
package analytics3

import listitem.BaseListItem

class SimpleListItem : BaseListItem()
