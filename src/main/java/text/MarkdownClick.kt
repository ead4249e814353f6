package text

/**
 * A click on a link of a markdown text: the link's [value] and what kind of link it is.
 * markdown/rules' spans hand these to the view's callback under the name ClickAction.
 */
abstract class MarkdownClick(val value: String) {
    /** A web address. */
    class Url(value: String) : MarkdownClick(value)

    /** A link to share. */
    class Share(value: String) : MarkdownClick(value)

    /** A link inside the app. */
    class Link(value: String) : MarkdownClick(value)

    /** A board named in the text as b/name. */
    class BoardLink(value: String) : MarkdownClick(value)

    /** A user named in the text as @name. */
    class UserLink(value: String) : MarkdownClick(value)
}
