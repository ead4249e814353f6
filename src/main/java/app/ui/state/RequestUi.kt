/*
 * Request state with optional data, load condition and error; each defaults to null.
 */
package app.ui.state

data class RequestUi<out T>(
    val data: T? = null,
    val load: LoadCondition? = null,
    val error: Throwable? = null
)
