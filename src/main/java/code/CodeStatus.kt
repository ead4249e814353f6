/*
 * Lists the possible outcomes of checking a code.
 */
package code

enum class CodeStatus { VALID, INVALID, EMPTY }
