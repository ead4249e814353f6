package components

import design.Icon
import design.TitleType
import menu.ToolbarData

/**
 * Top bar of a Compose list screen named by its icon and title kinds.
 */
class Toolbar(icon: Icon, titleType: TitleType, action: () -> Unit) :
    ToolbarData(icon.res, titleType.res, action)
