/*
 * Declares a function type with six contravariant parameter types and a covariant result, adding
 * no members to Function.
 */
package function

interface SixArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, out RESULT> : Function<RESULT>
