/*
 * Stores a URL, using DefaultStrings.defaultUrl() on each construction where none is given.
 */
package app.feed2

import strings.DefaultStrings

class UrlTarget(val url: String = DefaultStrings.defaultUrl())
