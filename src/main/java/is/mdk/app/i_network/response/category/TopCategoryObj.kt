/*
 * Unwraps a ranked category and copies its JSON place into the resulting Category's sortOrder.
 */
package `is`.mdk.app.i_network.response.category

import app.category.Category
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

class TopCategoryObj : Transformable<Category> {
    @SerializedName("category")
    private var category: CategoryObj? = null

    @SerializedName("place")
    var place: Int? = null
        private set

    override fun transform(): Category {
        // A missing category still yields a default Category(), which receives the place. A
        // missing place gives a sortOrder of 0.
        val category = category?.transform() ?: Category()
        category.sortOrder = place ?: 0
        return category
    }
}
