package app.showtype

/**
 * fromId scans the entries for a matching id and returns UNKNOWN for null or unmatched input; for
 * example, 201 gives SHOW_USER_FAVORED_POST.
 */
enum class ShowUserPostType(val id: Int) {
    SHOW_USER_POST(200),
    SHOW_USER_FAVORED_POST(201),
    UNKNOWN(-1);

    companion object {
        fun fromId(id: Int?): ShowUserPostType {
            ShowUserPostType.values().forEach { type ->
                if (id != null && type.id == id) return type
            }
            return UNKNOWN
        }
    }
}
