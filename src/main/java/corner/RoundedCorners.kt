/*
 * Glide bitmap transformation that hands rounding to Glide's own helper, with one radius for all
 * corners. The disk-cache key, equality and hash all depend on the radius alone, so instances with
 * equal radii share cached results.
 */
package corner

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation that rounds the image's corners with the given radius in pixels.
 */
class RoundedCorners(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("corner.RoundedCorners$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCorners && other.radius == radius

    /**
     * Mixing in the class name keeps the hash apart from a bare radius value.
     */
    override fun hashCode(): Int = radius + 31 * javaClass.name.hashCode()
}
