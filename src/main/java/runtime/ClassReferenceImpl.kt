/*
 * Wraps a Java Class. Two instances are equal and hash alike when their classes match, whatever
 * their moduleName.
 */
package runtime

internal class ClassReferenceImpl(override val jClass: Class<*>, private val moduleName: String) : ClassReference {
    override fun equals(other: Any?): Boolean =
        other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
