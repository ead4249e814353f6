package mx

/**
 * One row of a Compose item list: the title it shows.
 */
class ListItem(val title: String)
