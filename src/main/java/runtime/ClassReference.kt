package runtime

import reflection.DeclarationContainer

/**
 * Represents a simple reference to a Java class.
 */
internal interface ClassReference : DeclarationContainer {
    /**
     * Returns the Java [Class] instance corresponding to this Kotlin class instance.
     */
    val jClass: Class<*>
}
