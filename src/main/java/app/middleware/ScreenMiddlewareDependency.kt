package app.middleware

/**
 * What a screen's component hands its middleware when it builds it.
 */
class ScreenMiddlewareDependency
