/*
 * Converts a Gson-filled category payload into a Category, giving each absent field a default. The
 * nested image is converted by CategoryImageObj.transform(). A missing id becomes -1, missing text
 * becomes DefaultStrings.fallback(), and missing flags become false.
 */
package `is`.mdk.app.i_network.response.category

import app.category.Category
import app.category.CategoryImage
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable
import strings.DefaultStrings

class CategoryObj : Transformable<Category> {
    @SerializedName("id")
    private var categoryId: Long? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("description")
    private var description: String? = null

    /**
     * If this key is absent, transform() uses a no-argument CategoryImage() rather than one built
     * from fallback strings.
     */
    @SerializedName("image")
    private var image: CategoryImageObj? = null

    @SerializedName("isDisabled")
    private var disabled: Boolean? = null

    @SerializedName("isCategoryDeletable")
    private var categoryDeletable: Boolean? = null

    override fun transform(): Category {
        return Category(
            categoryId ?: -1L,
            title ?: DefaultStrings.fallback(),
            description ?: DefaultStrings.fallback(),
            image?.transform() ?: CategoryImage(),
            disabled ?: false,
            categoryDeletable ?: false
        )
    }
}
