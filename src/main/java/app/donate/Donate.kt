/*
 * A Gson model holding a donation amount, read from the JSON field amount.
 */
package app.donate

import com.google.gson.annotations.SerializedName

data class Donate(@SerializedName("amount") val amount: Int)
