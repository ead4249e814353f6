package app.showtype

/**
 * Maps the single profile show type to its numeric id, 1001.
 */
enum class ProfileShowType(val id: Int) {
    SHOW_USER(1001),
}
