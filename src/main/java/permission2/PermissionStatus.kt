/*
 * Permission outcomes; only GRANTED has isGranted set to true.
 */
package permission2

enum class PermissionStatus(val isGranted: Boolean) {
    GRANTED(true),
    DENIED(false),
    DENIED_FOREVER(false),
    NOT_REQUESTED(false);
}
