package app.navresult

import java.io.Serializable

/**
 * Result an activity opened for result returned: whether it finished with success, and its data.
 */
class RouteResult<T : Serializable>(
    val isSuccess: Boolean,
    val data: T?
)
