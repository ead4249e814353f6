/*
 * HTTP error meaning the chosen country is invalid, with a fixed Russian description.
 */
package `is`.mdk.app.base.app.error

class InvalidCountryException(cause: retrofit2.HttpException,
                              statusCode: Int, url: String) : HttpProtocolException(cause,
        "Выбор страны неверен", statusCode, url)
