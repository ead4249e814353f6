package app.moderation

import app.provider.Moderatable
import `is`.mdk.app.domain.user.ModerationType

/**
 * Performs the deletion chosen in the delete confirmation dialog.
 */
interface ModerationDeleteContentPresenter {
    fun deleteContent(subject: Moderatable<*>, moderationType: ModerationType)
}
