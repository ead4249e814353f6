/*
 * No-op default for a focus callback, ignoring both the flag and id.
 */
package `is`.mdk.app.base_ui.widget.post.link

internal val DefaultFocusChangeAction: (Boolean, Long) -> Unit = { _, _ -> }
