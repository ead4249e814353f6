/*
 * Glide bitmap transformation that paints the source bitmap through a clamped shader into a
 * rounded-rectangle path. The per-corner radii come from the corner type, and corners with radius
 * zero stay square. The output keeps the source's size, not the requested outWidth and outHeight.
 * Equality, hash and disk-cache key all combine the corner type and the radius, so Glide treats
 * two instances with the same pair as one transformation.
 */
package corner

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.corner.CornerType
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Image transformation that rounds the corners [cornerType] selects with [radius] pixels; the other
 * corners stay square.
 */
class CornerRadius(
    private val cornerType: CornerType,
    private val radius: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The bitmap comes from the pool at the source's size; alpha is switched on so pixels
        // outside the rounded path can stay transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii(), Path.Direction.CW)
        }
        Canvas(result).drawPath(path, paint)
        return result
    }

    /**
     * Radii of the top-left, top-right, bottom-right and bottom-left corners, two values each.
     */
    private fun radii(): FloatArray {
        val r = radius.toFloat()
        // Example: TOP with radius 8 gives 8, 8, 0, 0, which the return below expands to
        // 8,8,8,8,0,0,0,0.
        val (topLeft, topRight, bottomRight, bottomLeft) = when (cornerType) {
            CornerType.ALL -> listOf(r, r, r, r)
            CornerType.TOP -> listOf(r, r, 0f, 0f)
            CornerType.TOP_LEFT -> listOf(r, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> listOf(0f, r, 0f, 0f)
            CornerType.BOTTOM -> listOf(0f, 0f, r, r)
            CornerType.BOTTOM_LEFT -> listOf(0f, 0f, 0f, r)
            CornerType.BOTTOM_RIGHT -> listOf(0f, 0f, r, 0f)
            CornerType.LEFT -> listOf(r, 0f, 0f, r)
            CornerType.RIGHT -> listOf(0f, r, r, 0f)
            CornerType.EXCEPT_TOP_LEFT -> listOf(0f, r, r, r)
            CornerType.EXCEPT_TOP_RIGHT -> listOf(r, 0f, r, r)
            CornerType.EXCEPT_BOTTOM_LEFT -> listOf(r, r, r, 0f)
            CornerType.EXCEPT_BOTTOM_RIGHT -> listOf(r, r, 0f, r)
            CornerType.DIAGONAL_TOP_LEFT -> listOf(r, 0f, r, 0f)
            CornerType.DIAGONAL_TOP_RIGHT -> listOf(0f, r, 0f, r)
        }
        // Path.addRoundRect takes an x and a y radius for each corner, so each value is repeated
        // to give circular corners.
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text includes both fields, so changing either one yields a separate cache entry.
        messageDigest.update("corner.CornerRadius$cornerType$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is CornerRadius && other.cornerType == cornerType && other.radius == radius

    override fun hashCode(): Int = cornerType.hashCode() * 31 + radius
}
