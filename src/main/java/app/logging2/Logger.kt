/*
 * Declares one logging call: priority, optional throwable, message and format arguments.
 */
package app.logging2

interface Logger {
    fun log(priority: Int, t:Throwable?, message: String?, vararg args: Any?)
}
