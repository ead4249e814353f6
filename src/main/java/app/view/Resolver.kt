/*
 * Declares a lookup that lazily yields a T for an object and a qualifier.
 */
package app.view

interface Resolver<A: Any, T: Any> {
    fun resolve(obj: A, qualifier: hz.g_2<*>): Lazy<T>
}
