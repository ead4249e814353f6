/*
 * Empty marker interface that tags a Route as a tab route.
 */
package app.contract

interface TabRoute : Route
