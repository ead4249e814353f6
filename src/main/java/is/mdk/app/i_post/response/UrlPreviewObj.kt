/*
 * Parses a URL preview from Gson JSON and converts it into the app's UrlPreview, giving each
 * missing field a fixed fallback.
 */
package `is`.mdk.app.i_post.response

import `in`.UrlPreview

import com.google.gson.annotations.SerializedName

import strings.DefaultStrings

import app.data.source.Transformable

/**
 * The JSON key "text" maps to title. Every field is nullable, so absent keys stay null until
 * transform runs.
 */
data class UrlPreviewObj (
    @SerializedName(value = "url")
    private var url : String? = null,
    @SerializedName(value = "text")
    private var title : String? = null,
    @SerializedName(value = "subtitle")
    private var subtitle : String? = null,
    @SerializedName(value = "isVideo")
    private var isVideo : Boolean? = null,
    @SerializedName(value = "width")
    private var width : Int? = null,
    @SerializedName(value = "height")
    private var height : Int? = null
) : Transformable<UrlPreview> {
    override fun transform(): UrlPreview {
        // Null strings become DefaultStrings.defaultValue() and isVideo becomes false. A missing
        // width or height becomes 1, so a preview with neither has a size of 1 by 1.
        return UrlPreview (
            url = url ?: DefaultStrings.defaultValue(),
            title = title ?: DefaultStrings.defaultValue(),
            subtitle = subtitle ?: DefaultStrings.defaultValue(),
            isVideo = isVideo ?: false,
            width = width ?: 1,
            height = height ?: 1
        )
    }
}
