/*
 * Declares a seven-argument function type whose operator invoke lets instances be called like
 * functions.
 */
package function

interface SevenArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out RESULT> : Function<RESULT> {

	operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): RESULT

}
