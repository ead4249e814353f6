package app.feedtab

enum class FeedTab(val id: Int) {
	MY(0),
	FOLLOWING(1),
	UNKNOWN(-1);

	companion object {
		/**
		 * A null id or one matching no entry maps to UNKNOWN, so callers never get null.
		 */
		fun fromId(id: Int?): FeedTab = FeedTab.values().find { it.id == id } ?: UNKNOWN
	}
}
