/*
 * Builds a one-line HTTP error description, e.g. 404, "Not Found" and "/a" give " httpCode=404\n,
 * httpMessage='Not Found', url='/a'".
 */
package error

fun format(
        message: String,
        httpCode: Int,
        url: String
): String {
    return buildMessage(message,httpCode, url)
}

private fun buildMessage(
        message: String,
        httpCode: Int,
        url: String
): String {
    return " httpCode=$httpCode\n, httpMessage='$message', url='$url'"
}
