package app.view

/**
 * One link found in a text: its url and the span of text it covers.
 */
class LinkSpec {
    var url: String = ""
    var start: Int = 0
    var end: Int = 0
}
