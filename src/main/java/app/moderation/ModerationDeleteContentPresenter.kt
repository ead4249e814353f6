/*
 * Receives the confirmed deletion from ModerationDeleteContentDialog, along with its subject and
 * moderation type.
 */
package app.moderation

import app.provider.Copyable as Moderatable
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType

interface ModerationDeleteContentPresenter {
    fun deleteContent(subject: Moderatable<*>, moderationType: ModerationType)
}
