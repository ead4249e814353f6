package resource

/**
 * The stage of a request as its screen's load events carry it: under way, answered with [Success.data],
 * or failed with [Error.error]. An event not answered yet ([Idle]) counts as under way.
 */
sealed class Resource<out T> {

    open class Loading<out T> : Resource<T>()

    class Idle<out T> : Loading<T>()

    class Success<out T>(val data: T) : Resource<T>()

    class Error<out T>(val error: Throwable) : Resource<T>()
}
