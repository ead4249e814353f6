package app.post4

enum class LinkType {
    USER, BOARD, LINK;

    companion object {
        private const val USER_URL_HOST = "https?://social.example/u/"
        private const val BOARD_URL_HOST = "https?://social.example/b/"

        fun parse(rawLink: String): Pair<LinkType, String> {
            return when {
                // matches needs the whole string to fit, so the board pattern only matches the bare
                // prefix with nothing after it.
                rawLink.matches(Regex(USER_URL_HOST + ".*")) -> {
                    USER to rawLink.substringAfter("/u/")
                }
                rawLink.matches(Regex(BOARD_URL_HOST)) -> {
                    BOARD to rawLink.substringAfter("/b/")
                }
                // An '@' anywhere marks a user; text after the first '@' is the name.
                rawLink.contains('@') -> {
                    USER to rawLink.substringAfter('@')
                }
                // Any "b/" substring counts as a board, so this check must stay after the user
                // check.
                rawLink.contains("b/") -> {
                    BOARD to rawLink.substringAfter("b/")
                }
                else -> {
                    LINK to rawLink
                }
            }
        }
    }
}
