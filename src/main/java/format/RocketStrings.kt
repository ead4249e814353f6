package format

import `is`.mdk.app.R

/**
 * String resource ids of the texts that push items show when a push comes without a title or
 * body.
 */
object RocketStrings {
    val push_linked_title: Int = R.string.push_linked_title
    val push_linked_text: Int = R.string.push_linked_text
    val push_titled_title: Int = R.string.push_titled_title
    val push_titled_text: Int = R.string.push_titled_text
    val push_media_title: Int = R.string.push_media_title
    val push_media_text: Int = R.string.push_media_text
    val push_counted_title: Int = R.string.push_counted_title
    val push_counted_text: Int = R.string.push_counted_text
    val push_counter_title: Int = R.string.push_counter_title
    val push_counter_text: Int = R.string.push_counter_text
    val push_positioned_title: Int = R.string.push_positioned_title
    val push_user_feed_title: Int = R.string.push_user_feed_title
    val push_show_counter_title: Int = R.string.push_show_counter_title
    val followTagError: Int = R.string.follow_tag_error
    val unfollowTagError: Int = R.string.unfollow_tag_error
    val textSharingTitle: Int = R.string.text_sharing_title
    val add_to_blacklist_title: Int = R.string.add_to_blacklist_title
    val add_to_blacklist_message: Int = R.string.add_to_blacklist_message
    val add_to_blacklist_confirm: Int = R.string.add_to_blacklist_confirm
    val add_to_blacklist_cancel: Int = R.string.add_to_blacklist_cancel
    val deleteContentTitle: Int = R.string.delete_content_title
    val delete: Int = R.string.delete
    val cancel: Int = R.string.cancel
    val blockUserTitle: Int = R.string.block_user_title
    val confirm: Int = R.string.confirm
    val noCameraPermissionTitle: Int = R.string.no_camera_permission_title
    val noGalleryPermissionTitle: Int = R.string.no_gallery_permission_title
    val confirmYes: Int = R.string.confirm_yes
    val confirmNo: Int = R.string.confirm_no
    val muteUserTitle: Int = R.string.mute_user_title
    val muteUserMessage: Int = R.string.mute_user_message
    val muteUserConfirm: Int = R.string.mute_user_confirm
    val muteUserCancel: Int = R.string.mute_user_cancel
    val muteAction: Int = R.string.mute_action
    val cancelAction: Int = R.string.cancel_action
}
