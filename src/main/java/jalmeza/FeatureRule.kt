/*
 * Keeps a process-wide set of named rules filled from a JSON string. loadRules passes the string
 * to the shared RulesManager, which parses it, empties the registry and refills it with one
 * FeatureRule per usable entry; rules, getRegistry and the instance getters read back from that
 * set. Each public accessor first calls y6.a_2.d and returns null when it gives true, and any
 * thrown error goes to y6.a_2.b before null is returned.
 */
package jalmeza

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

class FeatureRule {

    class RulesManager {
        /**
         * Each top-level key becomes a rule name, its comma-separated "k" string becomes the
         * values, and "v" becomes the description. For example, {"x":{"k":"a,b","v":"d"}} adds a
         * rule named x with values [a, b] and description d. Entries whose value is not an object
         * give null from optJSONObject and are passed over.
         */
        private fun parseRules(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                json.optJSONObject(key)?.let { rule ->
                    val keyName = rule.optString("k")
                    val description = rule.optString("v")
                    // optString returns an empty string when "k" is missing, so those entries add
                    // nothing to the registry.
                    if (keyName.isEmpty()) {
                        return@let null
                    } else {
                        registry.add(
                            FeatureRule(
                                key,
                                keyName.split(","),
                                description
                            )
                        )
                    }
                }
            }
        }

        fun getRuleNames(): Set<String?> {
            val names: MutableSet<String?> = HashSet()
            for (i in registry) {
                names.add(i.getName())
            }
            return names
        }

        /**
         * Returns a fresh HashSet copy on each call, unlike getRegistry, which hands out the live
         * set.
         */
        val allRules: MutableSet<FeatureRule>
            get() = HashSet(registry)

        fun loadRulesFromServer(rulesFromServer: String) {
            try {
                val json = JSONObject(rulesFromServer)
                // The JSON is parsed before clear runs, so malformed input throws first and leaves
                // the previous rules in place.
                registry.clear()
                parseRules(json)
            } catch (e: JSONException) {
                // no op
            }
        }
    }

    private val name: String
    private val values: List<String>
    private val description: String

    private constructor(name: String, values: List<String>, description: String) {
        this.name = name
        this.values = values
        this.description = description
    }

    /**
     * Returns a copy, so callers cannot change this rule's own list.
     */
    fun getValues(): List<String>? {
        if (y6.a_2.d(this)) {
            return null
        }
        try {
            return ArrayList(values)
        } catch (e: Throwable) {
            y6.a_2.b(e, this)
            return null
        }
    }

    fun getName(): String? {
        if (y6.a_2.d(this)) {
            return null
        }
        try {
            return name
        } catch (e: Throwable) {
            y6.a_2.b(e, this)
            return null
        }
    }

    fun getDescription(): String? {
        if (y6.a_2.d(this)) {
            return null
        }
        try {
            return description
        } catch (e: Throwable) {
            y6.a_2.b(e, this)
            return null
        }
    }

    companion object {
        private val registry: MutableSet<FeatureRule> = CopyOnWriteArraySet()
        val companion: RulesManager = RulesManager()

        @JvmStatic
        fun getRegistry(): Set<FeatureRule>? {
            if (y6.a_2.d(FeatureRule::class.java)) {
                return null
            }
            try {
                return registry
            } catch (e: Throwable) {
                y6.a_2.b(
                    e,
                    FeatureRule::class.java
                )
                return null
            }
        }

        @JvmStatic
        val rules: Set<FeatureRule>?
            get() {
                if (y6.a_2.d(FeatureRule::class.java)) {
                    return null
                }
                try {
                    return companion.allRules
                } catch (e: Throwable) {
                    y6.a_2.b(e, FeatureRule::class.java)
                    return null
                }
            }

        @JvmStatic
        fun loadRules(rulesFromServer: String) {
            if (y6.a_2.d(FeatureRule::class.java)) {
                return
            }
            try {
                companion.loadRulesFromServer(rulesFromServer)
            } catch (e: Throwable) {
                y6.a_2.b(
                    e,
                    FeatureRule::class.java
                )
            }
        }
    }
}
