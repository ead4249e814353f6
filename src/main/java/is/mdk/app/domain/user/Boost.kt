/*
 * Describes a boost that can travel both by Java serialization and as a Parcelable. The Parcel
 * constructor reads fields in the same order that writeToParcel writes them.
 */
package `is`.mdk.app.domain.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Boost(
        val type: Int,
        val boost: Float,
        val name: String,
        val description: String,
        val active: Boolean,
        val gradient: Int
) : Serializable, Parcelable {
    /**
     * A null parcel yields zeros and empty strings, but active becomes true, since null != 0 is
     * true.
     */
    constructor(parcel: Parcel?) : this(
            parcel?.readInt() ?: 0,
            parcel?.readFloat() ?: 0f,
            parcel?.readString() ?: "",
            parcel?.readString() ?: "",
            parcel?.readByte() != 0.toByte(),
            parcel?.readInt() ?: 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(type)
        parcel?.writeFloat(boost)
        parcel?.writeString(name)
        parcel?.writeString(description)
        // active travels as one byte and reads back as true for any nonzero value.
        parcel?.writeByte(if (active) 1 else 0)
        parcel?.writeInt(gradient)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Boost> {
            override fun createFromParcel(parcel: Parcel?): Boost {
                return Boost(parcel)
            }

            override fun newArray(size: Int): Array<Boost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
