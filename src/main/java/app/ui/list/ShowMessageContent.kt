package app.ui.list

import androidx.compose.runtime.Composable
import menu.ToolbarData
import model.Board

/**
 * Top bar of the posting-restrictions screen: the list screens' top bar with the state's icon,
 * title and back action.
 */
@Composable
internal fun ShowMessageContent(board: Board) {
    ToolbarContent(ToolbarData(board.headerIcon, board.title, board.onBackClick))
}
