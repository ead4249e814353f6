/*
 * Declares a four-argument function type whose operator invoke lets instances be called like
 * functions.
 */
package function

interface FourArgFunction<in P1, in P2, in P3, in P4, out RESULT> : Function<RESULT> {

	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): RESULT

}
