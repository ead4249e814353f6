/*
 * Static helpers that read and write typed values in a caller-supplied SharedPreferences. Reads
 * pass straight through, with -1 as the default for Int and Long. Every write goes through one
 * cached editor per preferences instance. It is then applied asynchronously by default, or
 * committed synchronously when applyChanges is false.
 */
package app.prefs3

import android.annotation.SuppressLint
import android.content.SharedPreferences
import strings.DefaultStrings

object SharedPrefs {

	private val knownKeys = HashSet<String>()
	val emptyString = DefaultStrings.empty()

	fun getBoolean(sp: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
		return sp.getBoolean(key, defaultValue)
	}

	// Doubles are stored as the raw bits of a long.
	fun getDouble(sp: SharedPreferences, key: String, defaultValue: Double): Double {
		// The default also goes through toBits, so an absent key returns defaultValue exactly.
		return Double.fromBits(sp.getLong(key, defaultValue.toBits()))
	}

	/**
	 * Relies on getInt's default of -1.
	 */
	fun getIntOrDefault(sp: SharedPreferences, key: String): Int {
		return getInt(sp, key)
	}

	fun getInt(sp: SharedPreferences, key: String, defaultValue: Int = -1): Int {
		return sp.getInt(key, defaultValue)
	}

	fun getLong(sp: SharedPreferences, key: String, defaultValue: Long = -1): Long {
		return sp.getLong(key, defaultValue)
	}

	fun getString(sp: SharedPreferences, key: String, defaultValue: String = emptyString): String {
		// getString is declared nullable, so a null result falls back to DefaultStrings.empty()
		// rather than to defaultValue.
		return sp.getString(key, defaultValue) ?: DefaultStrings.empty()
	}

	fun putBoolean(sp: SharedPreferences, key: String, value: Boolean, applyChanges: Boolean = true) {

		editorFor(sp)
				.putBoolean(key, value)
				.applyOrCommit(applyChanges)
	}

	fun putDouble(sp: SharedPreferences, key: String, value: Double, applyChanges: Boolean = true) {

		editorFor(sp)
				.putLong(key, value.toBits())
				.applyOrCommit(applyChanges)
	}

	/**
	 * Always applies asynchronously, through putInt's default.
	 */
	fun putIntApplied(sp: SharedPreferences, key: String, value: Int) {
		putInt(sp, key, value)
	}

	fun putInt(sp: SharedPreferences, key: String, value: Int, applyChanges: Boolean = true) {

		editorFor(sp)
				.putInt(key, value)
				.applyOrCommit(applyChanges)
	}

	fun putLong(sp: SharedPreferences, key: String, value: Long, applyChanges: Boolean = true) {

		editorFor(sp)
				.putLong(key, value)
				.applyOrCommit(applyChanges)
	}

	fun putString(sp: SharedPreferences, key: String, value: String, applyChanges: Boolean = true) {

		editorFor(sp)
				.putString(key, value)
				.applyOrCommit(applyChanges)
	}

	/**
	 * Keyed by preferences instance; entries are never removed, so each editor lives as long as
	 * this object.
	 */
	private val editors = mutableMapOf<SharedPreferences, SharedPreferences.Editor>()


	// One editor is created per preferences instance and reused afterwards.
	@SuppressLint("CommitPrefEdits")
	private fun editorFor(preferences: SharedPreferences): SharedPreferences.Editor {
		var e = editors[preferences]
		if (e == null) {
			e = preferences.edit()
			editors[preferences] = e
		}
		return e
	}

	private fun SharedPreferences.Editor.applyOrCommit(apply: Boolean) {
		// apply updates memory at once and writes to disk in the background; commit blocks until
		// the write finishes, and its boolean result is discarded here.
		if (apply) this.apply() else this.commit()
	}
}
