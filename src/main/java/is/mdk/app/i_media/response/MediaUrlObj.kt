/*
 * Gson model holding the uploaded media's "url" field; transform returns that string unchanged.
 */
package `is`.mdk.app.i_media.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class MediaUrlObj(

        @SerializedName("url")
        val mediaUrl: String

): Transformable<String> {

    override fun transform(): String = mediaUrl
}
