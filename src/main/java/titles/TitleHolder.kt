/*
 * Holds an editable title plus a fixed flag for showing an error hint.
 */
package titles

data class TitleHolder(var title: String, val needShowErrorHint: Boolean)
