/*
 * Builds an ExoPlayer progressive media source for a uri and picks how its bytes are read by the
 * uri's scheme. Scheme-less paths and file uris use the file data source, and every other scheme
 * uses HTTP.
 */
package handler

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import mediasource.MediaSourceFactory

/**
 * Progressive (single file) sources: local files are read from disk, everything else over HTTP.
 */
class DefaultHandler : MediaSourceFactory {

    private val httpDataSourceFactory = DefaultHttpDataSource.Factory()

    private val fileDataSourceFactory = FileDataSource.Factory()

    override fun createMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory: DataSource.Factory =
            if (uri.scheme == null || uri.scheme == "file") fileDataSourceFactory else httpDataSourceFactory
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }
}
