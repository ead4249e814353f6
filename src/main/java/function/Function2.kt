/*
 * Declares a two-argument function type whose operator invoke lets instances be called like
 * functions.
 */
package function

interface Function2<in P1, in P2, out RESULT> : Function<RESULT> {

	operator fun invoke(p1: P1, p2: P2): RESULT

}
