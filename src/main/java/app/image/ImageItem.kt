/*
 * Holds one picked image (optional thumbnail, file path, source and a selection number) and
 * flattens it into a Parcel so it can pass between Android components. writeToParcel writes the
 * fields in a fixed order, and ImageItemCreator reads them back in that same order, so the two
 * must change together.
 */
package app.image

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ImageItem(val thumbnail: Bitmap? = null,
                     val imagePath: String,
                     val source: ImageSource,
                     var selected: Int): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(thumbnail, flags)
            writeString(imagePath)
            // The enum is stored by its name, and valueOf on the reading side throws if that name
            // no longer matches a constant.
            writeString(source.name)
            writeInt(selected)
        }
    }

    companion object ImageItemFactory {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageItem> = ImageItemCreator()

        /**
         * This gives a placeholder with no thumbnail, an empty path and CAMERA as its source.
         */
        fun createEmpty(): ImageItem = ImageItem(
            null,
            "",
            ImageSource.CAMERA,
            0
        )
    }
}

private class ImageItemCreator: Parcelable.Creator<ImageItem>{
    override fun createFromParcel(parcel: Parcel): ImageItem {
        return ImageItem(
            parcel.readParcelable(ImageItem::class.java.classLoader),
            parcel.readString()!!,
            ImageSource.valueOf(parcel.readString()!!),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<ImageItem?> {
        return arrayOfNulls(size)
    }

}
