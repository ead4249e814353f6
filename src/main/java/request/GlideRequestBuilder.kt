/*
 * Collects image request settings through chained setters, each of which only stores a value and
 * returns this builder, and turns them into a Glide request when clear or into runs. model() picks
 * what to load (resource id, plain url, or url with headers), and transformations() builds the
 * crop and rounding steps that both runs share. clear adds cross-fade, an error drawable and a
 * thumbnail, and reports to the onError and onStart callbacks. Setter order matters only where one
 * setter reads another's value, as preview does with the cross-fade duration.
 */
package request

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource as GlideDataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import image.manager.DataSource
import transform.Transformations.Corners
import android.graphics.Bitmap

/**
 * Image request built step by step and run by Glide. [clear] shows the image in the view;
 * [into] hands the loaded drawable to callbacks instead.
 */
class GlideRequestBuilder(private val context: Context) : RequestBuilder {

    /**
     * Address to load; model() sends it as a GlideUrl when headers are non-empty, and otherwise as
     * the plain string.
     */
    private var url: String = ""
    /**
     * A non-zero resource id wins over url in model().
     */
    private var resId = 0
    private var headers: Map<String, String> = emptyMap()
    private var centerCrop = false
    private var circle = false
    /**
     * 0 means no rounding; transformations() adds RoundedCorners only above 0.
     */
    private var cornerRadius = 0
    /**
     * For crossFadeDuration, errorResId and previewSize, 0 means off, and only clear reads them.
     */
    private var crossFadeDuration = 0
    private var errorResId = 0
    private var previewSize = 0
    /**
     * null leaves the loaded drawable untouched in tiled().
     */
    private var tileMode: Shader.TileMode? = null
    private var errorListener: ((Throwable) -> Unit)? = null
    private var startListener: ((Drawable) -> Unit)? = null

    /**
     * Builds a Glide request from the stored settings and loads it into the view; each call starts
     * a fresh request.
     */
    override fun clear(view: View) {
        // Any view that is not an ImageView ends the call with nothing loaded.
        val imageView = view as? ImageView ?: return
        var request = Glide.with(context).load(model())
        if (transformations().isNotEmpty()) request = request.transform(*transformations())
        if (crossFadeDuration > 0) request = request.transition(DrawableTransitionOptions.withCrossFade(crossFadeDuration))
        if (errorResId != 0) request = request.error(errorResId)
        // The thumbnail is a second load of the same model, resized to previewSize pixels and
        // without the transformations, and is shown until the full image arrives.
        if (previewSize > 0) request = request.thumbnail(Glide.with(context).load(model()).override(previewSize))
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                errorListener?.invoke(e ?: IllegalStateException("image not loaded: $url"))
                // Returning false lets Glide go on to its own failure handling, such as showing
                // the error drawable.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: GlideDataSource, isFirstResource: Boolean): Boolean {
                // tiled runs only when a start listener is set, because ?.invoke skips evaluating
                // its argument on null; it changes the drawable object itself.
                startListener?.invoke(tiled(resource))
                // Returning false lets Glide still put the drawable into the view.
                return false
            }
        }).into(imageView)
    }

    override fun centerCrop(enabled: Boolean): RequestBuilder = apply { centerCrop = enabled }

    override fun circle(enabled: Boolean): RequestBuilder = apply { circle = enabled }

    /**
     * Disabling stores 0, which clear treats as no cross-fade, whatever duration was passed.
     */
    override fun crossFade(duration: Int, enabled: Boolean): RequestBuilder =
        apply { crossFadeDuration = if (enabled) duration else 0 }

    /**
     * With checkEmptyDrawable, an id whose drawable cannot be resolved (the lookup throws or
     * returns null) is stored as 0, so no error drawable is set.
     */
    override fun error(resId: Int, checkEmptyDrawable: Boolean): RequestBuilder = apply {
        // An id without a drawable would fail again on error, so it is dropped when asked.
        errorResId = if (checkEmptyDrawable && resId != 0 && runCatching { ContextCompat.getDrawable(context, resId) }.getOrNull() == null) 0 else resId
    }

    override fun onError(listener: (Throwable) -> Unit): RequestBuilder = apply { errorListener = listener }

    override fun onStart(listener: (Drawable) -> Unit): RequestBuilder = apply { startListener = listener }

    override fun preview(size: Int, crossFade: Boolean): RequestBuilder = apply {
        previewSize = size
        // Falls back to a 300 ms fade only when none is set yet: crossFade(500, true) then
        // preview(100, true) keeps 500, and a crossFade call made later overrides the 300.
        if (crossFade && crossFadeDuration == 0) crossFadeDuration = 300
    }

    /** Drops the transformations set so far; the address and callbacks stay (callers reset mid-chain, after url). */
    override fun reset(): RequestBuilder = apply { centerCrop = false; circle = false; cornerRadius = 0 }

    /**
     * With rounding on, the larger of radius and diameterRatio becomes the single radius: radius 8
     * with diameterRatio 0 gives 8.
     */
    override fun roundedCorners(enabled: Boolean, radius: Int, diameterRatio: Int, corners: Corners): RequestBuilder =
        apply { cornerRadius = if (enabled) maxOf(radius, diameterRatio) else 0 }

    override fun tile(enabled: Boolean, mode: Shader.TileMode): RequestBuilder = apply { tileMode = if (enabled) mode else null }

    override fun url(url: String, headers: Map<String, String>): RequestBuilder = apply {
        this.url = url
        this.headers = headers
    }

    override fun load(resId: Int): RequestBuilder = apply { this.resId = resId }

    override fun into(
        view: View,
        onPreview: ((Drawable) -> Unit)?,
        onSuccess: (Drawable, DataSource) -> Unit,
        onFinish: ((Drawable) -> Unit)?
    ) {
        // Only the shared transformations apply here; the cross-fade, error and preview settings
        // are not added to this request.
        var request = Glide.with(context).load(model())
        if (transformations().isNotEmpty()) request = request.transform(*transformations())
        request.into(object : CustomViewTarget<View, Drawable>(view) {
                override fun onResourceLoading(placeholder: Drawable?) {
                    // Only a non-null placeholder reaches onPreview.
                    placeholder?.let { onPreview?.invoke(it) }
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val drawable = tiled(resource)
                    // The source is reported as REMOTE whatever Glide loaded from, and the
                    // drawable has been tiled first if a tile mode is set.
                    onSuccess(drawable, DataSource.REMOTE)
                    onFinish?.invoke(drawable)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // This callback receives no Glide exception, so the listener gets an exception
                    // that names the url.
                    errorListener?.invoke(IllegalStateException("image not loaded: $url"))
                }

                // Nothing happens when Glide clears the target, and the callbacks are not told.
                override fun onResourceCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * With resId set, the id is loaded even if url is also set; a url with headers becomes a
     * GlideUrl that carries them through LazyHeaders.
     */
    private fun model(): Any =
        if (resId != 0) resId
        else if (headers.isEmpty() || url.isEmpty()) url
        else GlideUrl(url, LazyHeaders.Builder().apply { headers.forEach { (k, v) -> addHeader(k, v) } }.build())

    /**
     * The order is crop, then circle, then rounding, and Glide applies them in that order.
     */
    private fun transformations(): Array<Transformation<Bitmap>> {
        val list = mutableListOf<Transformation<Bitmap>>()
        if (centerCrop) list.add(CenterCrop())
        if (circle) list.add(CircleCrop())
        if (cornerRadius > 0) list.add(RoundedCorners(cornerRadius))
        return list.toTypedArray()
    }

    private fun tiled(drawable: Drawable): Drawable {
        val mode = tileMode ?: return drawable
        // Only a BitmapDrawable takes the tile mode; other drawables are returned unchanged.
        if (drawable is BitmapDrawable) drawable.setTileModeXY(mode, mode)
        return drawable
    }
}
