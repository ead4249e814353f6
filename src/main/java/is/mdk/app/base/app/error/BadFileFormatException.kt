/*
 * HTTP error for an uploaded file in an unaccepted format.
 */
package `is`.mdk.app.base.app.error

class BadFileFormatException(
        cause: retrofit2.HttpException,
        statusCode: Int, url: String
) : HttpProtocolException(cause, "Неверный формат файла", statusCode, url)
