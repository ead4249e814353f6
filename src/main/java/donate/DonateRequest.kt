package donate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of POST tags/{id}/donate: the number of tokens given to the board.
 */
@Keep
data class DonateRequest(
    @SerializedName("amount")
    val amount: Int
)
