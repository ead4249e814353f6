/*
 * Builds the web addresses the app opens, all rooted at one base URL. Entries containing %s are
 * String.format templates with one slot for the caller to fill. Each getter rebuilds its string on
 * every read.
 */
package app.urls

object Urls {

    private const val baseUrl = "https://boards.example"

    /**
     * For example, formatting with "x" yields the base URL followed by /b/x.
     */
    val boardPath get() = "$baseUrl/b/%s"

    val userPath get() = "$baseUrl/u/%s"

    val moderatorsPath get() = "$baseUrl/m/%s"

    val helpPath get() = "$baseUrl/help"

    val bannedHelpPath get() = "$baseUrl/help/usingapp/iwasbanned"

    val telbeRoHelpPath get() = "$baseUrl/help/telbero"

    val votingHelpPath get() = "$baseUrl/help/telbero/voting"

    val referralHelpPath get() = "$baseUrl/help/usingapp/referral"

    val tokensHelpPath get() = "$baseUrl/help/tokens"

    val bscLinkPath get() = "$baseUrl/profile/settings/bsclink"

    val depositPath get() = "$baseUrl/profile/deposit"

    val sendPath get() = "$baseUrl/profile/send"

    val profileBoardsPath get() = "$baseUrl/profile/boards/%s"

    val boardRequestFaqPath get() = "$baseUrl/profile/boards/requestfaq"

    val boardBuyPath get() = "$baseUrl/b/%s/buy"

    val itemPath get() = "$baseUrl/i/%s"

    val faq get() = "$baseUrl/help/faq"

    val termsOfUse get() = "$baseUrl/help/terms"

    val privacyPolicy get() = "$baseUrl/help/privacy"
}
