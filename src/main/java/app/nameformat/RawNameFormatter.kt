/*
 * ReactiveStream formatter that returns the raw name unchanged.
 */
package app.nameformat

import app.formatting.ReactiveStream

class RawNameFormatter : ReactiveStream {
    override fun format(rawName: String): String {
        return rawName
    }
}
