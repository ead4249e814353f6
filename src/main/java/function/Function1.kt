/*
 * Declares a one-argument function type whose operator invoke lets instances be called like
 * functions.
 */
package function

interface Function1<in P1, out RESULT> : Function<RESULT> {

	operator fun invoke(p1: P1): RESULT

}
