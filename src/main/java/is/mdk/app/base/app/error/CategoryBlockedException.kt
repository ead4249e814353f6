/*
 * HTTP error meaning the category is blocked, with a fixed Russian description.
 */
package `is`.mdk.app.base.app.error

class CategoryBlockedException(cause: retrofit2.HttpException,
                               statusCode: Int, url: String) : HttpProtocolException(cause,
        "Категория заблокирована", statusCode, url)
