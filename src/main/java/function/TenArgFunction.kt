/*
 * Declares a function type with ten contravariant parameter types and a covariant result, adding
 * no members to Function.
 */
package function

interface TenArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out RESULT> : Function<RESULT>
