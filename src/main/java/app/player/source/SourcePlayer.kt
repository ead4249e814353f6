/*
 * Pairs a source URL string with an MdkPlayerView instance, both read-only.
 */
package app.player.source

import `is`.mdk.app.cf_video_player.view.MdkPlayerView

class SourcePlayer(val sourceUrl: String, val playerView: MdkPlayerView)
