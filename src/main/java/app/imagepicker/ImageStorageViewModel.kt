/*
 * Keeps a paged list of picker images and tracks which are selected and in what order. loadImages
 * fetches a page from imageSource off the main thread and posts the result to imagesLiveData, with
 * a camera tile at index 0 after a fresh load. saveImageFromCamera writes a JPEG into the
 * directory named in res/xml/file_paths.xml, then inserts that image, already selected, right
 * after the tile. addImage and toggleSelection share selectedCount and selectedImages: the count
 * hands out 1-based selection numbers, and getSelectedImagePaths reads the map. The limit starts
 * at 0, so until setMaxSelectionCount is called every attempt to select posts the limit event
 * instead.
 */
package app.imagepicker

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.files.readAttributes
import app.image.ImageItem
import app.image.ImageLoader
import app.image.ImageSource
import logging.ErrorLogger
import app.resources.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageStorageViewModel(application: Application) : AndroidViewModel(application) {

    var pendingImages = mutableListOf<ImageItem>()
        private set

    val eventLiveData = MutableLiveData<Any>()
    val imagesLiveData = MutableLiveData<MutableList<ImageItem>>()
    val hasSelectionLiveData = MutableLiveData<Boolean>()

    /**
     * Reads page when it runs, so loadImages sets page before launching this; a null imageSource
     * gives an empty list.
     */
    private suspend fun fetchImages(): MutableList<ImageItem> = withContext(Dispatchers.Default) {
        imageSource?.loadPage(page)?.toMutableList() ?: mutableListOf()
    }

    private var page = 0
    var imageSource: ImageLoader? = null

    private var selectedCount = 0
    private var maxSelectionCount = 0
    private var selectedImages = hashMapOf<String, ImageItem>()

    /**
     * Resolved on the first camera save, which also creates the directory if it is missing.
     */
    private val imageDirectory: File by lazy { imageDirectoryOf(appContext()) }

    private fun appContext(): Context = getApplication<Application>().applicationContext

    /**
     * Takes the path attribute of the files-path entry, so a path of "images/" gives
     * filesDir/images; mkdir makes only that last level, and a missing attribute throws.
     */
    private fun imageDirectoryOf(context: Context): File {
        val xml = context.resources.getXml(R.xml.file_paths)
        val itemPath = xml.readAttributes("files-path")["path"]
            ?: throw IllegalStateException("You have to specify the sharable directory in res/xml/file_paths.xml")
        val imageDir = File(context.filesDir, itemPath)
        if (!imageDir.exists()) imageDir.mkdir()
        return imageDir
    }

    private fun timestampFileName(): String = "${System.currentTimeMillis()}.jpg"

    /**
     * Pre-increment, so the first selection gets 1; deselection decrements the count again, so the
     * numbers stay contiguous.
     */
    private fun nextSelectionOrder(): Int = ++selectedCount

    fun loadImages(loadMore: Boolean = false) {
        // A fresh load resets paging and replaces the images already held (selected ones keep
        // their number), then puts a new camera tile in front.
        if (loadMore) page++ else page = 0
        viewModelScope.launch {
            val images = fetchImages()
            // Example: if a.jpg is held with selected = 2, the freshly fetched a.jpg is replaced
            // by that held copy, so the selection survives a reload.
            val held = imagesLiveData.value.orEmpty().filter { it.selected > 0 }.associateBy { it.imagePath }
            val allImages = if (loadMore) imagesLiveData.value.orEmpty().toMutableList() else mutableListOf()
            allImages.addAll(images.map { held[it.imagePath] ?: it })
            if (!loadMore) {
                // Only a fresh load adds the tile, so appended pages never get a second one.
                allImages.add(0, ImageItem.createEmpty())
            }
            imagesLiveData.postValue(allImages)
        }
    }

    fun saveImageFromCamera(bitmap: Bitmap) {
        val newFile = File(imageDirectory, timestampFileName())
        // The stream is opened on the calling thread; use closes it once the compress on the IO
        // dispatcher finishes or fails.
        val fos = FileOutputStream(newFile)
        viewModelScope.launch {
            runCatching {
                val savedPic = withContext(Dispatchers.IO) {
                    fos.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                    bitmap
                }
                // Runs after withContext returns to viewModelScope's main dispatcher, which is why
                // addImage may set LiveData values directly.
                addImage(savedPic, newFile.path)
            }.onFailure(ErrorLogger::log)
        }
    }

    private fun addImage(savedPic: Bitmap, path: String) {
        val imageItem = ImageItem(
            thumbnail = savedPic,
            imagePath = path,
            source = ImageSource.GALLERY,
            selected = nextSelectionOrder(),
        )
        selectedImages[imageItem.imagePath] = imageItem
        // If no list has been loaded yet, the image is recorded as selected but not added to any
        // displayed list.
        imagesLiveData.value?.toMutableList()?.run {
            // Insert the image after the camera item
            add(1, imageItem)
            imagesLiveData.value = this
        }
    }

    fun toggleSelection(position: Int) {
        val images = imagesLiveData.value?.toMutableList() ?: return
        val imageItem = images[position]
        // indexOf matches by equality, so this is the first item equal to the tapped one.
        val imageIndex = images.indexOf(imageItem)
        if (imageItem.selected == 0) {
            // If selection limit is reached notify, else select the item
            if (isSelectionLimitReached()) {
                eventLiveData.postValue(true)
                return
            }
            imageItem.copy(selected = nextSelectionOrder()).let {
                images[imageIndex] = it
                selectedImages[it.imagePath] = it
            }
        } else {
            // update other items order
            images.forEach {
                // Example: with items numbered 1, 2 and 3, deselecting 2 turns 3 into 2, and the
                // count drops from 3 to 2, so the next selection gets 3.
                if (it.selected > imageItem.selected) {
                    images[images.indexOf(it)] = it.copy(selected = it.selected - 1)
                }
            }
            imageItem.copy(selected = 0).let {
                images[imageIndex] = it
                selectedCount--
                selectedImages.remove(it.imagePath)
            }
        }
        imagesLiveData.value = images
        hasSelectionLiveData.postValue(selectedCount > 0)
    }

    fun setMaxSelectionCount(count: Int) {
        maxSelectionCount = count
    }

    fun hasSelectedImages(): Boolean = selectedCount > 0

    fun isSelectionLimitReached(): Boolean = selectedCount >= maxSelectionCount

    fun getSelectedImagePaths(): Array<String> {
        // The map is keyed by path, so each path appears at most once in the result.
        return selectedImages
            .values
            .sortedWith(ImageDateComparator())
            .map { it.imagePath }
            .toTypedArray()
    }

    // Orders images by selection number, highest first
    class ImageDateComparator : Comparator<ImageItem> {
        /**
         * Highest number first: selections 1, 2 and 3 come out as 3, 2, 1; a null item throws at
         * the !! operator.
         */
        override fun compare(o1: ImageItem?, o2: ImageItem?): Int {
            return o2!!.selected compareTo o1!!.selected
        }
    }

    private companion object {
    }
}
