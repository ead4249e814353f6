/*
 * An activity shows the device's images in a three-column grid that loads more pages as it
 * scrolls, lets the user select up to a limit passed in by the caller, and returns the selected
 * paths as its result. onCreate inflates the binding and calls setupViews, which wires the
 * toolbar, the grid, the paging listener and the LiveData observers to a view model that holds the
 * selection and loads the images. A camera tile asks for the camera permission, then takes a
 * preview bitmap, which the view model saves. If the permission is denied, a snackbar offers a way
 * to the app's settings page.
 */
package `is`.mdk.app.f_new_post.new_post.imagepost.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.gallery.GalleryAdapter
import app.gallery.GalleryGridSpacingDecoration
import app.gallery.PaginationScrollListener
import app.image.ImageItem
import app.image.ImageLoader
import app.imagepicker.ImageStorageViewModel
import resources.R
import app.screen.ListBinding

/**
 * Activity responsible for selecting images from the device gallery.
 */
class ImageStorageActivity : AppCompatActivity() {

    private var binding: ListBinding? = null

    // Read from the intent extra named after the property
    private val limit: Int by lazy {
        // The cast throws if the extra is missing or is not an Int. Being lazy, it is first read
        // when setupViews runs on a fresh start or when the limit snackbar is shown.
        intent?.extras?.get("limit") as Int
    }

    /**
     * Result launchers must be registered before the activity is created, which is why they are
     * property initialisers. A grant opens the camera preview, and a denial shows the settings
     * snackbar.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            imagePickerLauncher.launch(null)
        } else {
            showPermissionDeniedSnackbar()
        }
    }

    /**
     * A null bitmap, as when the camera is cancelled, leaves the selection and the done title
     * unchanged.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            viewModel.saveImageFromCamera(it)
            updateDoneTitle(true)
        }
    }

    /**
     * The callback is empty, so returning from settings does nothing; the permission is checked
     * again only on the next camera tap.
     */
    private val appSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val adapter: GalleryAdapter by lazy {
        GalleryAdapter(
            onCameraClick = ::checkCameraPermission,
            onImageSelected = viewModel::toggleSelection
        )
    }

    /**
     * This must not be touched before setupViews sets the GridLayoutManager, or the cast fails.
     */
    private val gridHelper: PaginationScrollListener by lazy {
        val layoutManager = getBinding().list.layoutManager as GridLayoutManager
        PaginationScrollListener(layoutManager)
    }

    private val viewModel: ImageStorageViewModel by lazy { ViewModelProvider(this)[ImageStorageViewModel::class.java] }

    companion object

    private fun getBinding(): ListBinding = requireNotNull(binding)

    private fun updateImages(images: List<ImageItem>?) {
        // Paging is switched off first. For example, a 12-image list calls setEnabled() again
        // before it is submitted, while a 40-image list keeps the setEnabled(false) from this
        // line.
        gridHelper.setEnabled(false)

        when {
            images.isNullOrEmpty() -> {
                gridHelper.setEnabled()
                gridHelper.resetLoading()
            }

            else -> {
                if (images.size < 20) {
                    gridHelper.setEnabled()
                }

                adapter.submitList(images)
                gridHelper.resetLoading()
            }
        }
    }

    /**
     * Once the view model reports the limit is reached, the camera is not offered and the limit
     * snackbar is shown instead.
     */
    private fun checkCameraPermission() =
        if (!viewModel.isSelectionLimitReached()) {
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        } else {
            showPermissionRationale()
        }

    private fun setupViews(savedInstanceState: Bundle?) {
        with(getBinding().toolbar) {
            setNavigationOnClickListener {
                finish()
            }

            // With nothing selected, the click is consumed and the activity stays open; otherwise
            // the paths go back under "images".
            setOnMenuItemClickListener {
                if (viewModel.hasSelectedImages()) {
                    val intent = Intent().apply {
                        putExtra("images", viewModel.getSelectedImagePaths())
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                true
            }
        }

        viewModel.imageSource = ImageLoader(this@ImageStorageActivity)
        // The limit is pushed only on a fresh start, so after recreation the view model keeps the
        // count it already holds.
        if (savedInstanceState == null) {
            viewModel.setMaxSelectionCount(limit)
        }

        with(getBinding().list) {
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            addItemDecoration(GalleryGridSpacingDecoration())
        }

        viewModel.pendingImages.clear()
        getBinding().list.adapter = adapter

        gridHelper.setOnLoadMore { viewModel.loadImages(loadMore = true) }
        getBinding().list.addOnScrollListener(gridHelper)

        viewModel.imagesLiveData.observe(this) { images ->
            updateImages(images)
        }

        viewModel.hasSelectionLiveData.observe(this) { hasSelection ->
            updateDoneTitle(hasSelection)
        }

        // Any event from the view model shows the limit snackbar, whatever it carries.
        viewModel.eventLiveData.observe(this) {
            showPermissionRationale()
        }

        // This is the first load; later pages come through the scroll listener with loadMore =
        // true.
        viewModel.loadImages()
    }

    private fun updateDoneTitle(hasSelection: Boolean) {
        val menuItemTitleResId = R.string.DONE
        val title = SpannableString(getString(menuItemTitleResId))
        val color = if (hasSelection) R.color.colorPrimary else R.color.colorPrimaryDisabled
        title.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The done action is taken to be the toolbar's first menu item, and its colour shows
        // whether any image is selected.
        val menuItem = getBinding().toolbar.menu.getItem(0)
        menuItem.title = title
    }

    private fun showPermissionRationale() {
        Snackbar.make(getBinding().root, getString(R.string.permission_import_images, limit), Snackbar.LENGTH_SHORT)
            .show()
    }

    private fun showPermissionDeniedSnackbar() {
        Snackbar.make(getBinding().root, R.string.permission_access_storage_denied, Snackbar.LENGTH_LONG)
            .setAction(R.string.action_settings) {
                openAppSettings()
            }
            .show()
    }

    private fun openAppSettings() {
        // A package: URI makes the settings intent open this app's own details page.
        val packageUri = "package:${packageName}"
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(packageUri)).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        appSettingsLauncher.launch(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated next.
        setTheme(R.style.MessengerTheme)
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        setupViews(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, getBinding throws, so nothing may use the views once the activity is
        // destroyed.
        binding = null
    }
}
