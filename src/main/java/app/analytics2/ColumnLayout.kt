/*
 * Two column layouts, each carrying its analytics string, with a conversion from a single-column
 * boolean flag.
 */
package app.analytics2

enum class ColumnLayout(val analyticsValue: String) {
	ONE_COLUMN("1_column"),
	TWO_COLUMNS("2_columns");

	val isSingleColumn: Boolean
		get() = this == ONE_COLUMN

	companion object {
		fun fromSingleColumnFlag(singleColumn: Boolean): ColumnLayout {
			return if (singleColumn) ONE_COLUMN else TWO_COLUMNS
		}
	}
}
