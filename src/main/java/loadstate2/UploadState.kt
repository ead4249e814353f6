/*
 * Three states of an operation: running, succeeded or failed.
 */
package loadstate2

enum class UploadState {
    LOADING, SUCCESS, FAILURE
}
