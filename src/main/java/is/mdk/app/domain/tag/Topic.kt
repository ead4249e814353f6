/*
 * Carries a topic and its optional tag list across Android parcels: writeToParcel writes id,
 * title, emoji, a null flag, the count and each TopicTag, and createFromParcel reads them in that
 * same order, so a change to one must be mirrored in the other.
 */
package `is`.mdk.app.domain.tag

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Topic(
    val id: Long,
    val title: String?,
    val emoji: String?,
    val tags: ArrayList<TopicTag>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(emoji)
        // The leading flag keeps null apart from an empty list: null writes 0, while an empty list
        // writes 1 and then a count of 0.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            tags!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            val id = parcel.readLong()
            val title = parcel.readString()
            val emoji = parcel.readString()
            val tags = if (parcel.readInt() == 0) null
            else {
                val count = parcel.readInt()
                // Each TopicTag reads its own fields from the same parcel, so the loop must run
                // exactly count times to keep later reads aligned.
                ArrayList<TopicTag>(count).apply {
                    repeat(count) {
                        add(TopicTag.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return Topic(id, title, emoji, tags)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
