/*
 * Adds to Function an arity property that implementations supply as an Int.
 */
package runtime

interface FunctionBase<out R> : Function<R> {
    public val arity: Int
}
