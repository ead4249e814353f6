/*
 * Builds an ImageVectorEntry from an XML resource parser. It creates a builder from the parser's
 * attributes, then passes each parser position to a step call until d1.c_2.d reports true,
 * carrying the returned int into the next step.
 */
package app.vector

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml

fun parseImageVectorEntry(
    theme: Resources.Theme?,
    res: Resources,
    parser: XmlResourceParser,
): ImageVectorCache.ImageVectorEntry {
    val xmlParserContext = d1.a_2(parser)
    val attrs = Xml.asAttributeSet(parser)
    val builder = d1.c_2.a(xmlParserContext, res, theme, attrs)
    var currentTrace = 0

    while (!d1.c_2.d(parser)) {
        currentTrace = d1.c_2.g(xmlParserContext, res, attrs, theme, builder, currentTrace)
        parser.next()
    }
    return ImageVectorCache.ImageVectorEntry(builder.e(), xmlParserContext.a())
}
