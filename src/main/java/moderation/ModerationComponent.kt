package moderation

import app.board.fields.ModerationBlockUserDialogFragment

/**
 * A screen component that injects the block-user confirmation its screen opens.
 */
interface ModerationComponent {
    fun inject(fragment: ModerationBlockUserDialogFragment)
}
