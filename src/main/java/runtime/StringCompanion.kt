/*
 * Declares an internal, stateless singleton with no members.
 */
package runtime

internal object StringCompanion
