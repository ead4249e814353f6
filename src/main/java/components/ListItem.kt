package components

import design.TitleType
import menu.ToolbarMenuItem

/**
 * A row of a Compose list screen named by its title kind; [text] is an optional second text.
 */
class ListItem(val text: String?, titleType: TitleType, onClick: () -> Unit) :
    ToolbarMenuItem(null, titleType.res, onClick)
