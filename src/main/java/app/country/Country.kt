/*
 * Value type for a country, compared by id and title and serializable with Java serialization.
 */
package app.country

import java.io.Serializable

class Country(
    val id: Long = 0L,
    val title: String = ""
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is Country) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (title != other.title) {
            return false
        }

        return true
    }

    /**
     * Combines the same two fields that equals checks, using the 31 multiplier, so equal countries
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString() = "Country(id=$id, title=$title)"
}
