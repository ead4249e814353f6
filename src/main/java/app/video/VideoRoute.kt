/*
 * Carries a video URL to the full-screen video activity. createIntent stores the URL as an extra,
 * and the Intent constructor reads it back under the same key.
 */
package app.video

import android.content.Context
import android.content.Intent
import `is`.mdk.app.f_post.post.video.VideoFullScreenActivityView
import routing.BaseRoute

class VideoRoute : BaseRoute {
    val videoUrl: String

    constructor(videoUrl: String) : super() {
        this.videoUrl = videoUrl
    }

    internal constructor(intent: Intent) {
        // A missing extra becomes the text "null" through toString instead of throwing.
        videoUrl = intent.getStringExtra(EXTRA_FIRST).toString()
    }

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, VideoFullScreenActivityView::class.java)
        intent.putExtra(EXTRA_FIRST, videoUrl)
        return intent
    }

    companion object {
        private const val EXTRA_FIRST = "EXTRA_FIRST"
    }
}
