/*
 * Three entity kinds, each paired with its lowercase string form.
 */
package app.analytics2

enum class EntityType(val string: String) {
	POST("post"),
	COMMENT("comment"),
	USER("user")
}
