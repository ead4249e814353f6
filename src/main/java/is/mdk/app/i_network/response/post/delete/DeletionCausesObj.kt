/*
 * Wraps the JSON items list and converts it into a DeletionCauses model.
 */
package `is`.mdk.app.i_network.response.post.delete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import deletion.DeletionCauses
import app.data.source.Transformable

@Keep
data class DeletionCausesObj(
    @SerializedName("items") val items: List<DeletionCauseObj>
) : Transformable<DeletionCauses> {
    override fun transform(): DeletionCauses {
        // Transforms each entry in list order; an empty list yields an empty DeletionCauses.
        return DeletionCauses(items.map { it.transform() })
    }
}
