/*
 * Groups five link strings into one immutable data class with value equality.
 */
package app.links

data class Info(
    val userLevels: String,
    val faq: String,
    val termsOfUse: String,
    val privacyPolicy: String,
    val balanceInformation: String
)
