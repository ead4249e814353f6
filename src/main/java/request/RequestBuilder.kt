package request

import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import image.manager.DataSource
import transform.Transformations.Corners

interface RequestBuilder {

    fun clear(view: View)

    fun centerCrop(enabled: Boolean = true): RequestBuilder

    fun circle(enabled: Boolean = true): RequestBuilder

    /**
     * Fading is off by default, so passing only a duration does not turn it on.
     */
    fun crossFade(duration: Int = 300, enabled: Boolean = false): RequestBuilder

    fun error(resId: Int, checkEmptyDrawable: Boolean = true): RequestBuilder

    fun onError(listener: (Throwable) -> Unit): RequestBuilder

    fun onStart(listener: (Drawable) -> Unit): RequestBuilder
    
    fun preview(size: Int, crossFade: Boolean = true): RequestBuilder

    fun reset(): RequestBuilder

    /**
     * Radius and diameterRatio both default to zero, and corners defaults to ALL.
     */
    fun roundedCorners(
        enabled: Boolean = true,
        radius: Int = 0,
        diameterRatio: Int = 0,
        corners: Corners = Corners.ALL): RequestBuilder

    fun tile(enabled: Boolean = true, mode: Shader.TileMode = Shader.TileMode.REPEAT): RequestBuilder

    fun url(url: String, headers: Map<String, String> = emptyMap()): RequestBuilder

    /**
     * Loads the drawable resource [resId] instead of a url.
     */
    fun load(resId: Int): RequestBuilder

    /** The request as set so far, to go on setting it (MediaView's call form). */
    fun builder(): RequestBuilder = this

    fun request(): RequestBuilder = this

    /** Shows the image in [view], as [clear] does. */
    fun into(view: View) = clear(view)

    /**
     * onSuccess is the only required callback; onPreview and onFinish may be left null.
     */
    fun into(
        view: View,
        onPreview: ((Drawable) -> Unit)? = null,
        onSuccess: (Drawable, DataSource) -> Unit,
        onFinish: ((Drawable) -> Unit)? = null)
}
