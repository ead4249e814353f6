/*
 * Lists seven link kinds as plain constants with no attached data.
 */
package app.links

enum class LinkType {
    USER_LEVELS,
    FAQ,
    TERMS_OF_USE,
    POLICY,
    BALANCE_INFO,
    DEPOSIT,
    SEND
}
