/*
 * Holds a category's display data and flags, where the default id of -1 marks it unassigned.
 */
package app.category

import java.io.Serializable

data class Category(
    val id: Long = -1,
    val title: String = "",
    val description: String = "",
    val image: CategoryImage = CategoryImage(),
    val isDisabled: Boolean = false,
    val isCategoryDeletable: Boolean = false
) : Serializable {
    /**
     * It is declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    var sortOrder: Int = 0
    val isUnassigned: Boolean get() = id == -1L
}
