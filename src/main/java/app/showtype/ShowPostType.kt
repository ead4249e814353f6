package app.showtype

@Suppress("EnumEntryName")
enum class ShowPostType(val id: Int) {
    /**
     * Ids are fixed per entry; UNKNOWN uses -1 as the fallback value.
     */
    SHOW_POST_OLD(11),
    SHOW_POST(100),
    SHOW_TAG(101),
    SHOW_BOARD_VOTE(102),
    SHOW_BOARD_HOLDERS(103),
    UNKNOWN(-1),

    ;

    companion object {
        private val values = values()
    }
}
