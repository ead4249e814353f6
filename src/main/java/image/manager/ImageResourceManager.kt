/*
 * Holds one image source in several forms and chooses which one becomes the load model. The forms
 * are a drawable resource id, a Uri, or a url with optional headers, and error and preview
 * placeholder ids sit alongside them. resolveModel checks them in a fixed order: drawable id, then
 * Uri, then a non-local url with headers wrapped as a UrlModel, otherwise the plain url.
 * getErrorRequest and getPreviewRequest turn the placeholder ids into Glide requests. Each one
 * applies the TitleType transformations only when its own apply flag is true.
 */
package image.manager

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import transformation.Transformations
import model.Headers
import model.UrlModel
import request.Sentinels
import options.TransformationOptions

public data class ImageResourceManager(
    private val context: Context,
    private val imageTransformationsManager: TitleType = TitleType(context),
    public var url: String = "",
    public var uri: Uri = Uri.EMPTY,

    public var headers: Map<String, String> = emptyMap(),
    public var drawableResId: Int = Sentinels.defaultInt,
    public var errorResId: Int = Sentinels.defaultInt,
    public var previewResId: Int = Sentinels.defaultInt,
    private val frame: Long = Sentinels.unsetLong
) {
    /**
     * Only non-empty keys count, so a map holding just an "" key is treated as having no headers.
     */
    private fun hasHeaders() = headers.keys.any { it.isNotEmpty() }

    private fun isLocalUrl(): Boolean {
        if (url.isEmpty()) return false

        val scheme = Uri.parse(url).scheme
        // A url without a scheme is a plain path and counts as local. For example, "img/a.png" is
        // local, while an http url is not.
        return if (scheme.isNullOrEmpty()) true else scheme == "file"
    }

    private fun hasUri() = uri != Uri.EMPTY

    /**
     * Unlike hasDrawableResIdSet, this also treats 0 as absent, so a zero id falls through to the
     * Uri and url checks.
     */
    private fun hasDrawableResId() = drawableResId != Sentinels.defaultInt && drawableResId != 0

    public var isInProgress = false
    public var isComplete = false

    /**
     * This checks drawableResId against the sentinel only.
     */
    public fun hasDrawableResIdSet(): Boolean = drawableResId != Sentinels.defaultInt

    public var applyErrorTransformations: Boolean = true
    public var applyPreviewTransformations: Boolean = true

    public fun hasErrorResId(): Boolean = errorResId != Sentinels.defaultInt

    public fun hasPreviewResId(): Boolean = previewResId != Sentinels.defaultInt

    /**
     * The drawable is resolved immediately through ContextCompat.getDrawable. Callers should
     * therefore check hasErrorResId or hasPreviewResId first. When applyTransformations is false,
     * an empty list is passed to Transformations.build.
     */
    private fun buildRequest(resId: Int, applyTransformations: Boolean): RequestBuilder<Drawable> {
        val transformations = if (applyTransformations)
            imageTransformationsManager.getTransformations() else emptyList()

        return Glide.with(context)
            .load(ContextCompat.getDrawable(context, resId))
            .apply(Transformations.build(TransformationOptions(), transformations))
    }

    public fun getErrorRequest(): RequestBuilder<Drawable> =
        buildRequest(errorResId, applyErrorTransformations)

    public fun getPreviewRequest(): RequestBuilder<Drawable> =
        buildRequest(previewResId, applyPreviewTransformations)


    /**
     * The first match wins. For example, if both drawableResId and url are set, the resource id is
     * returned and the url and headers are ignored.
     */
    public fun resolveModel(): Any {
        return when {
            hasDrawableResId() -> drawableResId
            hasUri() -> uri
            // Headers are only attached to remote urls. For example, {"Auth": "x", "": "y"} yields
            // a UrlModel that carries only Auth.
            !isLocalUrl() && hasHeaders() -> {
                headers
                    .filterKeys { key: String -> key.isNotEmpty() }
                    .entries.fold(Headers.Builder()) { builder, entry ->
                        builder.add(entry.key, entry.value)
                        // The same builder is returned at every step, so all entries collect into
                        // one Headers instance.
                        builder //return
                    }.build()
                    .let { headers -> UrlModel(url, headers) }
            }
            else -> url
        }
    }
}
