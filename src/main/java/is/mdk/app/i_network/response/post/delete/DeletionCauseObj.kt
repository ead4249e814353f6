/*
 * Maps one deletion cause from JSON to the DeletionCause model.
 */
package `is`.mdk.app.i_network.response.post.delete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import deletion.DeletionCause
import app.data.source.Transformable

@Keep
data class DeletionCauseObj(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String = "",
    @SerializedName("body") val body: String = ""
) : Transformable<DeletionCause> {
    override fun transform(): DeletionCause {
        // Copies id, title and body unchanged; id stays nullable and is passed on as null rather
        // than replaced.
        return DeletionCause(id, title, body)
    }
}
