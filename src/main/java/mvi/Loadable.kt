package mvi

import resource.Resource

/**
 * An event that carries the stage of a request ([type]); the middleware sets it as the request goes.
 */
interface Loadable<out T> {

    var type: Resource<@UnsafeVariance T>

    /** The request's stage under the name the state's reducers read it by. */
    val request: Resource<T> get() = type

    val hasError: Boolean get() = type is Resource.Error
}
