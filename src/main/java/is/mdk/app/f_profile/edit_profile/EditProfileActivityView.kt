/*
 * Lets the user view and edit a profile. render fills the avatar, name, description and four
 * account check boxes from EditProfileState, and user actions go to EditProfilePresenter through
 * static handlers in the companion object. A photo comes either from the system document picker,
 * which is copied into the cache directory, or from the camera, which writes into a file created
 * by openCamera. Both paths end in presenter.onPhotoPicked with a file path, and the camera file
 * path survives activity recreation through the saved instance state. The save menu item shows
 * only while the state reports a changed description.
 */
package `is`.mdk.app.f_profile.edit_profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.provider.MediaStore
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.core.content.FileProvider
import app.di.profile.EditProfilePresenter
import app.di.profile.EditProfileState
import app.permission2.UriPathResolver
import app.snackbar.SnackbarShower
import app.ui.binding4.PlaceHolderScreenBinding
import app.ui.extensions.showToast
import app.ui.placeholder.PlaceholderScreenAdapter
import app.view.FileNameResolver
import app.view.addTextChangedCallback
import app.view.tintMenuIcon
import app.toolbar.ToolbarBuilder as DialogBuilder
import presenter.BaseActivityPresenter as Presenter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import res.EditMenuIds
import res.EditProfileDrawables
import res.EditProfileIds
import res.EditProfileMenu
import res.EditProfileStrings
import screen.BaseScreenActivity2 as BaseEditActivity
import values.AppDependencies
import presenter.BaseActivityPresenter
import request.ImageLoader
import strings.DefaultStrings

class EditProfileActivityView : BaseEditActivity<EditProfileState>() {

	//region View And State
	private lateinit var binding: PlaceHolderScreenBinding

	/**
	 * Reading this lateinit before openCamera or the restore in onCreate has set it throws
	 * UninitializedPropertyAccessException, so onSaveInstanceState checks isInitialized first.
	 */
	private lateinit var capturedImgFile: File
	lateinit var messageController: SnackbarShower

	//endregion

	//region Presenter
	lateinit var presenter: EditProfilePresenter
	//endregion

	//region Base Screen Methods
	override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
		super.onCreate(savedInstanceState, persistentState, viewRecreated)

		// Restores the path that onSaveInstanceState stored under the same key, so the file is
		// known again when the camera result arrives after recreation.
		savedInstanceState?.getString("capturedImgFile")?.let { capturedImgFile = File(it) }

		binding = PlaceHolderScreenBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setupEditText()
		// The dialog is built and shown each time onCreate runs, including after recreation.
		showConfirmDialog()
		bindListeners()
	}

	override fun getScreenName() = "EditProfileActivityView"

	override fun getPresenters(): Array<EditProfilePresenter> {
		return arrayOf(presenter)
	}

	override fun render(viewState: EditProfileState) {
		// With no user there is nothing to show yet, and the screen keeps whatever it last
		// displayed.
		if (viewState.user == null) return

		loadAvatar(viewState)
		setDescription(viewState.description)
		setCheckboxesClickable(viewState.enabled)

		binding.layoutEditProfile.nameTv.text = viewState.user?.name

		// The listeners are detached while the check boxes are set from state, so these
		// programmatic isChecked changes do not fire the toggle handlers as if the user had tapped
		// them. They are reattached afterwards.
		clearCheckListeners()
		binding.layoutEditProfile.facebookCheckBox.isChecked = viewState.facebookConnected
		binding.layoutEditProfile.vkCheckBox.isChecked = viewState.vkConnected
		binding.layoutEditProfile.twitterCheckBox.isChecked = viewState.twitterConnected
		binding.layoutEditProfile.googleCheckBox.isChecked = viewState.googleConnected
		setCheckListeners()

		// saveMenuItem stays null until onCreateOptionsMenu has run, so an earlier render does
		// nothing here, and initMenu hides the item anyway.
		saveMenuItem?.isVisible = viewState.isDescriptionChanged()
	}

	fun getScreenPresenter(): Presenter<*, *, *> {
		return createPresenter()
	}

	override fun createPresenter(): BaseActivityPresenter<*, *, *> {
		return AppDependencies.presenterFactory()(intent, EditProfileActivityView::class)
	}
	//endregion

	//region Placeholder setup
	fun createPlaceHolder(): PlaceholderScreenAdapter {
		// Returns the same lazily built adapter on every call. Calling it before onCreate has
		// inflated the binding fails, because the lazy initializer reads binding.
		return placeHolderState
	}

	private val placeHolderState: PlaceholderScreenAdapter by lazy {
		PlaceholderScreenAdapter(binding.placeHolder)
	}
	//endregion

	//region View methods
	fun showUpdateSuccess() {
		showToast(messageController, EditProfileStrings.updateSuccess)
	}

	fun showUpdateError() {
		showToast(messageController, EditProfileStrings.updateError)
	}

	fun showLoadError() {
		showToast(messageController, EditProfileStrings.loadError)
	}
	//endregion

	//region Options menu setup
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		if (menu == null) return false

		menuInflater.inflate(EditProfileMenu.menuResId, menu)

		initMenu(menu)

		return true
	}

	private fun initMenu(menu: Menu) {
		// findItem returns null when the inflated menu has no item with this id; saveMenuItem then
		// stays null and every visibility update is skipped.
		val itemToSave = menu.findItem(EditProfileIds.saveMenuId)
		saveMenuItem = itemToSave

		itemToSave?.let {
			it.tintMenuIcon(this, EditMenuIds.tintColor)
		}

		// The item starts hidden, and render shows it once the description differs.
		saveMenuItem?.isVisible = false
	}

	private fun showConfirmDialog() {
		DialogBuilder.create(this)
			.message(getString(EditProfileStrings.confirmMessage))
			.cancelable(true)
			.onPositiveClick { onDialogConfirmed(this, it) }
			.onItemSelected { onDialogItemSelected(this, it) }
			.show()
	}
	//endregion

	//region Listeners binding
	private fun bindListeners() {
		binding.layoutEditProfile.layoutEditProfileAvatarIv.setOnClickListener { onAvatarClicked(this, it) }
		val descriptionEditText = binding.layoutEditProfile.layoutEditProfileDescriptionEt
		descriptionEditText.addTextChangedCallback { presenter.updateDescription(it) }
		setCheckListeners()
		binding.layoutEditProfile.primaryButton.setOnClickListener { onPrimaryButtonClicked(this, it) }

		// Editor actions, such as the Done key configured in setupEditText, reach the presenter as
		// an RxJava Observable from RxBinding.
		val editorActionEventObserver: io.reactivex.Observable<com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent> =
			com.jakewharton.rxbinding2.widget.RxTextView.editorActionEvents(descriptionEditText)
		presenter.bindKeyEvents(editorActionEventObserver)
	}

	private fun clearCheckListeners() {
		binding.layoutEditProfile.facebookCheckBox.setOnCheckedChangeListener(null)
		binding.layoutEditProfile.vkCheckBox.setOnCheckedChangeListener(null)
		binding.layoutEditProfile.twitterCheckBox.setOnCheckedChangeListener(null)
		binding.layoutEditProfile.googleCheckBox.setOnCheckedChangeListener(null)
	}

	private fun setCheckListeners() {
		binding.layoutEditProfile.facebookCheckBox.setOnCheckedChangeListener { button, isChecked ->
			onFirstCheckChanged(
				this,
				button,
				isChecked
			)
		}
		binding.layoutEditProfile.vkCheckBox.setOnCheckedChangeListener { button, isChecked ->
			onSecondCheckChanged(
				this,
				button,
				isChecked
			)
		}
		binding.layoutEditProfile.twitterCheckBox.setOnCheckedChangeListener { button, isChecked ->
			onThirdCheckChanged(
				this,
				button,
				isChecked
			)
		}
		binding.layoutEditProfile.googleCheckBox.setOnCheckedChangeListener { button, isChecked ->
			onFourthCheckChanged(this, button, isChecked)
		}
	}
	//endregion

	fun openCamera() {
		// The name is the current time in milliseconds plus .jpg, for example 1700000000000.jpg,
		// in the app's external Pictures directory.
		capturedImgFile =
			File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), Date().time.toString() + ".jpg")
		val applicationId = applicationContext.packageName
		// The authority is the package name plus ".provider". Without a FileProvider declared
		// under that authority, getUriForFile throws IllegalArgumentException.
		captureImgUri =
			FileProvider.getUriForFile(this, "$applicationId.provider", capturedImgFile)

		val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		// The grant flags let the camera app write the image through the content URI and read it
		// back.
		pictureIntent.addFlags(
			Intent.FLAG_GRANT_WRITE_URI_PERMISSION
		)
		pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImgUri)
		pictureIntent.putExtra("return-data", true)
		pictureIntent.addFlags(
			Intent.FLAG_GRANT_READ_URI_PERMISSION
		)
		// Request code 2 selects the camera branch in onActivityResult.
		startActivityForResult(pictureIntent, 2)
	}

	fun openGallery() {
		val openFileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
		openFileIntent.type = "image/*"
		openFileIntent.action = Intent.ACTION_OPEN_DOCUMENT
		openFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
		// Request code 1 selects the gallery branch in onActivityResult; the picker offers only
		// openable image documents.
		startActivityForResult(openFileIntent, 1)
	}

	private fun setDescription(description: String) {
		// setText runs only when the text differs, so rendering back what the user just typed does
		// not reset the field or its cursor on every render.
		if (binding.layoutEditProfile.layoutEditProfileDescriptionEt.text.toString() != description) {
			binding.layoutEditProfile.layoutEditProfileDescriptionEt.setText(description)
		}
	}

	private fun setCheckboxesClickable(isEnabled: Boolean) {
		// With isClickable false, taps no longer toggle the boxes, but render can still set
		// isChecked in code.
		binding.layoutEditProfile.facebookCheckBox.isClickable = isEnabled
		binding.layoutEditProfile.vkCheckBox.isClickable = isEnabled
		binding.layoutEditProfile.twitterCheckBox.isClickable = isEnabled
		binding.layoutEditProfile.googleCheckBox.isClickable = isEnabled
	}

	private fun loadAvatar(viewState: EditProfileState) {
		val user = viewState.user
		// When the user or the preview URL is missing, the default avatar URL is used.
		val avatarUrl = user?.avatarPreviewUrl ?: DefaultStrings.defaultAvatarUrl

		// The camera placeholder shows only when there is no avatar and the state is not saved;
		// either flag being true hides it.
		binding.layoutEditProfile.cameraPlaceholderIv.visibility = if (!viewState.hasAvatar && !viewState.saved) View.VISIBLE else View.GONE

		ImageLoader.with(applicationContext)
			.centerCrop()
			.circle()
			.preview(EditProfileDrawables.avatarPlaceholder)
			.url(avatarUrl)
			.clear(binding.layoutEditProfile.layoutEditProfileAvatarIv)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The path is written only after openCamera has set the file, since reading an unset
		// lateinit would throw.
		if (::capturedImgFile.isInitialized) {
			outState.putString("capturedImgFile", capturedImgFile.path)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, returnedIntent: Intent?) {
		// Cancelled or failed results return here, so super.onActivityResult is not called for
		// them either.
		if (resultCode != RESULT_OK) {
			return
		}

		// openGallery result
		if (requestCode == 1 && returnedIntent != null && returnedIntent.data != null) {
			// data was checked non-null just above, so the Uri.EMPTY fallback is not reached.
			val uri = returnedIntent.data ?: Uri.EMPTY

			val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
			val fileDescriptor = parcelFileDescriptor?.fileDescriptor
			val inputFileStream = FileInputStream(fileDescriptor)

			val cacheDir = cacheDir
			val fileName = FileNameResolver.resolveName(contentResolver, uri)
			// File(fileName).name keeps only the last path segment of the resolved name. The
			// canonical-parent check then rejects targets that do not land directly in cacheDir.
			// For example, a name of ".." resolves to cacheDir's parent, so the copy and
			// onPhotoPicked are skipped.
			val capturedPhotoFile = File(cacheDir, File(fileName).name)
			if (capturedPhotoFile.canonicalFile.parentFile == cacheDir.canonicalFile) {
				val outputFileStream = FileOutputStream(capturedPhotoFile)
				// Copies the whole picked image into the cache file before its path is passed on.
				// A later pick with the same name overwrites the earlier file.
				inputFileStream.copyTo(outputFileStream)

				presenter.onPhotoPicked(capturedPhotoFile.path)
			}
		}

		// openCamera result
		if (requestCode == 2) {
			// This reads capturedImgFile, which openCamera sets before the camera starts and which
			// is kept across recreation through the saved instance state.
			val imageUri = Uri.fromFile(capturedImgFile)
			// Unlike the gallery branch, this does not read returnedIntent, because the camera
			// wrote into the EXTRA_OUTPUT URI. The presenter gets the path that UriPathResolver
			// derives from the file URI.
			presenter.onPhotoPicked(UriPathResolver.resolvePath(imageUri, this))
		}

		// super is reached only for RESULT_OK results, after both branches.
		super.onActivityResult(requestCode, resultCode, returnedIntent)
	}

	//region Private
	private lateinit var captureImgUri: Uri
	private var saveMenuItem: MenuItem? = null

	private fun setupEditText() {
		val descriptionEditText = binding.layoutEditProfile.layoutEditProfileDescriptionEt
		// A Done action with a plain text input type makes the keyboard show a Done key.
		// setRawInputType changes only the keyboard type and leaves the view's line settings
		// untouched.
		descriptionEditText.imeOptions = EditorInfo.IME_ACTION_DONE
		descriptionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
	}

	/**
	 * The handlers take the activity as an explicit argument, and they ignore the view, button and
	 * isChecked arguments. Each check-box handler only asks the presenter to toggle, and the new
	 * checked value comes back through render.
	 */
	companion object {
		private fun onAvatarClicked(requestedActivity: EditProfileActivityView, view: View) {
			requestedActivity.presenter.showPhotoPicker()
		}

		private fun onPrimaryButtonClicked(
			requestedActivity: EditProfileActivityView,
			view: View
		) {
			requestedActivity.presenter.showConfirmDialog()
		}

		private fun onDialogConfirmed(requestedActivity: EditProfileActivityView, view: View) {
			requestedActivity.presenter.openProfileScreen()
		}

		private fun onDialogItemSelected(requestedActivity: EditProfileActivityView, item: MenuItem) {
			// Only the save id triggers saveDescription; any other item is ignored.
			if (item.itemId == EditProfileIds.saveMenuId) {
				requestedActivity.presenter.saveDescription()
			}
		}

		private fun onFirstCheckChanged(
			requestedActivity: EditProfileActivityView,
			view: CompoundButton,
			isChecked: Boolean
		) {
			requestedActivity.presenter.toggleFacebook()
		}

		private fun onSecondCheckChanged(
			requestedActivity: EditProfileActivityView,
			view: CompoundButton,
			isChecked: Boolean
		) {
			requestedActivity.presenter.toggleVk()
		}

		private fun onThirdCheckChanged(
			requestedActivity: EditProfileActivityView,
			view: CompoundButton,
			isChecked: Boolean
		) {
			requestedActivity.presenter.toggleTwitter()
		}

		private fun onFourthCheckChanged(
			requestedActivity: EditProfileActivityView,
			view: CompoundButton,
			isChecked: Boolean
		) {
			requestedActivity.presenter.toggleGoogle()
		}
	}
	//endregion
}
