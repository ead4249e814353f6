/*
 * Names four places an image can come from, as plain constants.
 */
package image.manager

public enum class DataSource {
    LOCAL, DISK_CACHE, MEMORY_CACHE, REMOTE
}
