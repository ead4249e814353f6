package debug

/**
 * Debug-screen settings of the network layer (server choice and the like). The release build has
 * none: UrlProvider and NetworkModule take it, but the base URL comes from the `key.url` preference.
 */
class DebugInteractor
