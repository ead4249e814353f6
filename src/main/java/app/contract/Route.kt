package app.contract

/**
 * Base of the route contracts in this package (screen, tab, route group); it declares no members.
 */
interface Route
