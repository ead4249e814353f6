/*
 * Holds one cover media entry read from JSON under its SerializedName keys, and builds the app's
 * CoverMedia model with a fallback for each absent value. Equality, hashing and toString are
 * written out by hand over all ten fields, as a data class would generate them.
 */
package `is`.mdk.app.i_network.response.post

import com.google.gson.annotations.SerializedName
import `in`.CoverMedia
import `in`.MediaType
import strings.DefaultStrings
import app.data.source.Transformable

class CoverMediaObj : Transformable<CoverMedia> {
    /**
     * Each field starts at 0 or null, so a key missing from the JSON leaves that value for
     * transform to replace.
     */
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("type")
    private var type: Int? = null

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("label")
    private var label: String? = null

    @SerializedName("sourceUrl")
    private var sourceUrl: String? = null

    @SerializedName("previewUrl")
    private var previewUrl: String? = null

    @SerializedName("width")
    private var width: Int? = null

    @SerializedName("height")
    private var height: Int? = null

    @SerializedName("mediaCount")
    private var mediaCount: Int? = null

    @SerializedName("code")
    private var code: String? = null

    /**
     * Returns the raw type id before any mapping; it is null when the key was absent.
     */
    fun getType(): Int? {
        return type
    }

    /**
     * Null strings become DefaultStrings.empty(), a null mediaCount becomes 0, and a null width or
     * height becomes 1. An explicit 0 width from the JSON still passes through as 0. The nullable
     * type goes to MediaType.fromId unchanged.
     */
    override fun transform(): CoverMedia {
        return CoverMedia(
                id, MediaType.fromId(type), text ?: DefaultStrings.empty(), label ?: DefaultStrings.empty(),
                sourceUrl ?: DefaultStrings.empty(), previewUrl ?: DefaultStrings.empty(),
                width ?: 1, height ?: 1, code ?: DefaultStrings.empty(), mediaCount ?: 0
        )
    }

    /**
     * Equal only when all ten fields match, with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverMediaObj) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (label != other.label) return false
        if (sourceUrl != other.sourceUrl) return false
        if (previewUrl != other.previewUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (mediaCount != other.mediaCount) return false
        if (code != other.code) return false
        return true
    }

    /**
     * Folds the same fields as equals, multiplying by 31 at each step and counting null as 0, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (sourceUrl?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (mediaCount?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CoverMediaObj(id=$id, type=$type, text=$text, label=$label, sourceUrl=$sourceUrl, previewUrl=$previewUrl, width=$width, height=$height, mediaCount=$mediaCount, code=$code)"
    }
}
