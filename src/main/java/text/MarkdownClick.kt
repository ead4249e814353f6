package text

/**
 * A click on a link of a markdown text: the link's [value] and what kind of link it is.
 */
sealed class MarkdownClick(val value: String) {
    /** A web address. */
    class Url(value: String) : MarkdownClick(value)

    /** A link to share. */
    class Share(value: String) : MarkdownClick(value)

    /** A link inside the app. */
    class Link(value: String) : MarkdownClick(value)
}
