/*
 * Holds a single read-only signature value that is initialized to null.
 */
package image.manager

public class SignatureManager {
    public val signature : Any? = null
}
