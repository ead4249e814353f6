package app.userinfo

enum class FrameType(val id: Int) {

    /**
     * No badge
     */
    NO_FRAME(id = 0),

    /**
     * First place badge
     */
    FIRST(id = 1),

    /**
     * Second place badge
     */
    SECOND(id = 2),

    /**
     * Third place badge
     */
    THIRD(id = 3),

    /**
     * Other place but still > 3
     */
    OTHER(id = 4);

    companion object {

        /**
         * A null or unmatched id falls back to NO_FRAME, so an unknown place shows no badge.
         */
        fun fromId(id: Int?): FrameType {
            return values().find { type ->
                type.id == id
            } ?: NO_FRAME
        }
    }
}
