/*
 * Empty marker interface that tags a Route as a screen route.
 */
package app.contract

interface ScreenRoute : Route
