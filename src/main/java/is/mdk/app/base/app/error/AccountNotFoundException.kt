/*
 * HTTP error meaning the account was not found, with a fixed Russian description.
 */
package `is`.mdk.app.base.app.error

class AccountNotFoundException(cause: retrofit2.HttpException,
                               statusCode: Int, url: String) : HttpProtocolException(cause,
        "Аккаунт не найден", statusCode, url)
