package app.view

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import java.security.MessageDigest

/**
 * Crops image from top.
 *
 * @param targetHeight Height to crop image to.
 */
class TopCropTransformation(
    private val targetHeight: Int,
) : Transformation<Bitmap> {
    companion object {
        /**
         * The digest holds only this id and not targetHeight, so cached results for different
         * heights share one key.
         */
        private val ID_BYTES = "TopCrop".toByteArray()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int,
    ): Resource<Bitmap> {
        // Changes the given bitmap's height in place instead of making a new bitmap; outWidth and
        // outHeight are ignored.
        resource.get().setHeight(targetHeight)
        return resource
    }
}
