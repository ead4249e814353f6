/*
 * Declares a three-argument function type whose operator invoke lets instances be called like
 * functions.
 */
package function

interface ThreeArgFunction<in P1, in P2, in P3, out RESULT> : Function<RESULT> {

	operator fun invoke(p1: P1, p2: P2, p3: P3): RESULT

}
