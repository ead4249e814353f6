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
         * The digest holds this id together with targetHeight, so cached results for different
         * heights get different keys.
         */
        private val ID_BYTES = "TopCrop".toByteArray()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(targetHeight.toString().toByteArray())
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
