/*
 * Declares a no-argument function type whose operator invoke lets instances be called like
 * functions.
 */
package function

interface Function0<out RESULT> : Function<RESULT> {

	operator fun invoke(): RESULT

}
