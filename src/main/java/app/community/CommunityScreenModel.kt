/*
 * Holds the mutable state the presenter fills and the fragment renders: rules text, null until
 * loaded, and the moderator rows.
 */
package app.community

import moderator.ModeratorItem
import screen.BaseScreenModel

class CommunityScreenModel(
    var description: String? = null,
    val moderators: MutableList<ModeratorItem> = mutableListOf()
) : BaseScreenModel()
