package moderator

import `is`.mdk.app.domain.user.UserBrief

/**
 * A moderator row of the community screen: the user and whether they moderate the board
 * ([Moderator]) or only audit it ([OtherModerator]).
 */
class ModeratorItem(val user: UserBrief, val role: ModeratorRole)

sealed class ModeratorRole

object Moderator : ModeratorRole()

object OtherModerator : ModeratorRole()
