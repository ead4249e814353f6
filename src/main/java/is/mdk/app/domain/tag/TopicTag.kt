/*
 * Holds a topic tag's fields and passes them between Android components as a Parcelable.
 * writeToParcel writes each field in a fixed order, and the private creator, exposed as CREATOR,
 * reads them back in that same order.
 */
package `is`.mdk.app.domain.tag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TopicTag(
	val id: Long,
	val title: String,
	val description: String,
	var isSubscribed: Boolean,
	val url: String,
	val avatarUrl: String,
	val isClosed: Boolean,
	val minCoinsToPost: Float
) : Parcelable {
	/**
	 * Copies each field from a Tag; the closed state comes from its isClosed() call, not from a
	 * property.
	 */
	constructor(tag: Tag) : this(
		tag.id,
		tag.title,
		tag.description,
		tag.isSubscribed,
		tag.url,
		tag.avatarUrl,
		tag.isClosed(),
		tag.minCoinsToPost
	)

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The field order here must match createFromParcel exactly, and booleans go out as 1 or 0.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		out.writeString(title)
		out.writeString(description)
		out.writeInt(if (isSubscribed) 1 else 0)
		out.writeString(url)
		out.writeString(avatarUrl)
		out.writeInt(if (isClosed) 1 else 0)
		out.writeFloat(minCoinsToPost)
	}

	private class TopicTagCreator : Parcelable.Creator<TopicTag> {
		override fun createFromParcel(parcel: Parcel): TopicTag {
			return TopicTag(
				id = parcel.readLong(),
				title = parcel.readString()!!,
				description = parcel.readString()!!,
				isSubscribed = parcel.readInt() != 0,
				url = parcel.readString()!!,
				avatarUrl = parcel.readString()!!,
				isClosed = parcel.readInt() != 0,
				minCoinsToPost = parcel.readFloat()
			)
		}

		override fun newArray(size: Int): Array<TopicTag?> {
			return arrayOfNulls(size)
		}
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<TopicTag> = TopicTagCreator()
	}
}
