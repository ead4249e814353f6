package app.permission

/**
 * A set of runtime permissions asked for together.
 */
abstract class PermissionRequest {
    abstract fun permissions(): Array<String>
}
