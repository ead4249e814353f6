package app.video;

import is.mdk.app.f_post.post.video.VideoFullScreenActivityView;

/**
 * Sets the full-screen video screen's presenter.
 */
public final class VideoFullScreenBinder {
    private VideoFullScreenBinder() {
    }

    public static void bindPresenter(VideoFullScreenActivityView instance, VideoFullScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
