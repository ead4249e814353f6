/*
 * Reads one page of up to 20 images from the device's shared image collection and turns each row
 * into a GALLERY ImageItem with selected set to 0. On Android O and later it passes limit, offset
 * and sort as Bundle arguments and resolves a file path for each content URI. On older versions it
 * puts the limit and offset into the sort string, reads the file path column and copies each file
 * to a temporary file. Any exception is logged and yields an empty list, and the finally block
 * closes a cursor that is still open.
 */
package app.image

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Size
import androidx.core.os.bundleOf
import app.files.copyToTempFile
import app.files.getFilePath
import logging.ErrorLogger
import java.io.File

class ImageLoader(private val context: Context) {

    private val resolver: ContentResolver = context.applicationContext.contentResolver

    fun loadPage(page: Int): List<ImageItem> {
        val pageSize = 20
        // Pages are zero-based, so page 2 starts at row 40.
        val offset = page * pageSize
        val list: MutableList<ImageItem> = mutableListOf()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The O branch addresses rows by _ID alone, while the older branch needs the DATA column
        // to find the file.
        val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(BaseColumns._ID, MediaStore.MediaColumns.DATE_ADDED)
        } else {
            arrayOf(BaseColumns._ID, MediaStore.MediaColumns.DATA)
        }
        var cursor: Cursor? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Rows are sorted by date_modified, newest first.
                val sortDirection = "date_modified"
                val bundle = bundleOf(
                    ContentResolver.QUERY_ARG_LIMIT to pageSize,
                    ContentResolver.QUERY_ARG_OFFSET to offset,
                    ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(sortDirection),
                    ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                    ContentResolver.QUERY_ARG_SQL_SELECTION to "date_added >= ?",
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to arrayOf("1")
                )
                cursor = resolver.query(collection, projection, bundle, null)

                // Images are addressed by their content URI built from the row id
                cursor?.use {
                    val idColumnIndex = it.getColumnIndex(BaseColumns._ID)
                    // Before R the provider returns every row, so the page window is applied here
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) it.moveToPosition(offset - 1)
                    // moveToPosition(offset - 1) leaves the cursor just before the page, for
                    // example on row 39 for page 2. The first moveToNext then lands on row 40, and
                    // the size check stops the loop after 20 rows.
                    while (list.size < pageSize && it.moveToNext()) {
                        val id = it.getLong(idColumnIndex)
                        val imageUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                        // Thumbnails of 600x600 are only requested on Q and later, and earlier
                        // versions get a null thumbnail.
                        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) resolver.loadThumbnail(
                            imageUri, Size(600, 600),
                            null
                        ) else null

                        list.add(
                            ImageItem(bitmap,
                                getFilePath(context, imageUri),
                                ImageSource.GALLERY,
                                0)
                        )
                    }
                }
            } else {
                // This query overload has no limit or offset arguments, so the page window is
                // appended to the sort order, which here is DATE_TAKEN.
                cursor = resolver.query(
                    collection, projection, null,
                    null, "${MediaStore.MediaColumns.DATE_TAKEN} DESC LIMIT 20 OFFSET $offset")

                // Nothing to read without a cursor
                cursor?.isAfterLast ?: return list

                cursor.use {
                    // If moveToFirst returns false the page is empty, and the do-while body is
                    // skipped.
                    if(it.moveToFirst())
                    do {
                        val path = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA))
                        val imageUri = Uri.fromFile(File(path))
                        // A row whose file cannot be copied gives a null temp file and is skipped.
                        // For the rows that are kept, the stored path is the temporary copy, not
                        // the original file.
                        val tempFile= copyToTempFile(resolver, imageUri)
                        // Inside let, it refers to the temporary File, not the cursor.
                        tempFile?.let {
                            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) resolver.loadThumbnail(
                                imageUri, Size(600, 600),
                                null
                            ) else null

                            list.add(
                                ImageItem(bitmap,
                                    it.path,
                                    ImageSource.GALLERY,
                                    0)
                            )
                        }
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // A failure on any row discards the items already collected for the page.
            ErrorLogger.log(e)
            return emptyList()
        } finally {
            // cursor.use has usually closed the cursor already, and the isClosed check avoids a
            // second close.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return list
    }

    companion object ImageLoaderFactory {

    }
}
