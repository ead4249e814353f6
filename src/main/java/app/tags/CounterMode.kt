/*
 * Counter choices passed to each community tag row when it binds.
 */
package app.tags

enum class CounterMode{
    FOLLOWERS,
    POSTS,
    NOT_SELECTED
}
