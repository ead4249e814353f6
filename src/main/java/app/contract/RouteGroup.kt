/*
 * Marker route types: a group route and its nested item route.
 */
package app.contract

interface RouteGroup : Route {
    interface RouteItem : Route
}
