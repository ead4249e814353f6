/*
 * Binds one notification row: construction copies the arguments into fields and wires the preview
 * image and text to open the notification's post. bind() lets the subclass fill its content, then
 * shows or hides the preview image. Subclasses set icon and header through showIconAndText or
 * showIconAndPlainText and use the resource helpers for colors and strings. The preview image
 * loads through ImageLoader from a URL, or from the user placeholder when asked.
 */
package app.notifications2

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.main.UserRole
import app.view.setTintRes
import domain.notification.NotificationType
import request.ImageLoader

abstract class NotificationItemHolder(
  args: NotificationItemArgs,
  private val clearBackgroundOnPreview: Boolean = false
) {

  private val binding = args.binding
  protected val notification = args.notification
  protected val textColor = args.textColor
  private val placeholderResId = args.placeholderResId
  protected val onUserClick = args.onUserClickAction
  protected val onPostClick = args.onPostClickAction
  protected val onBoardClick = args.onBoardClickAction
  protected val onCommentClick = args.onCommentClickAction
  protected val onNotificationClick = args.onNotificationClickAction
  protected val onLinkClick = args.onLinkClickAction

  protected val container = binding.container

  protected val previewImage = binding.secondIcon
  protected val previewText = binding.labelText
  protected val iconView = binding.firstIcon
  protected val previewArrow = binding.thirdIcon
  protected val context = binding.root.context

  /**
   * Both listeners send the notification's post id to the post callback, whatever the subclass
   * shows.
   */
  init {
    previewImage.setOnClickListener(::onPreviewClick)
    previewText.setOnClickListener(::onTextClick)
  }

  /**
   * Subclass content goes first; the preview then uses the notification's own URL with the UNKNOWN
   * placeholder, so the user placeholder is never chosen here.
   */
  open fun bind() {
    bindContent()
    showPreviewImageIfNotEmpty(notification.previewUrl)
  }

  protected abstract fun bindContent()

  protected fun getColor(@ColorRes id: Int) = ContextCompat.getColor(context, id)

  protected fun getText(@StringRes id: Int, vararg args: Any) = context.getString(id, *args)

  /**
   * Quantity only selects the plural form; it appears in the text only if also passed among args.
   */
  protected fun getQuantityText(@PluralsRes id: Int, quantity: Int, vararg args: Any) =
    context.resources.getQuantityString(id, quantity, *args)

  protected fun showIconAndText(@DrawableRes primaryIcon: Int, @ColorRes iconTintRes: Int?, headerText: SpannableString) {
    iconView.setImageResource(primaryIcon)
    iconTintRes?.let { iconView.setTintRes(it) }
    previewText.text = headerText
    // Without LinkMovementMethod, clickable spans in the header do not react to taps.
    previewText.movementMethod = LinkMovementMethod.getInstance()
  }

  protected fun showIconAndPlainText(@DrawableRes primaryIcon: Int, @ColorRes iconTintRes: Int?, headerText: CharSequence) {
    showIconAndText(primaryIcon, iconTintRes, SpannableString(headerText))
  }

  protected fun showPreviewImageIfNotEmpty(previewUrl: String, placeholderRes: PlaceholderType = PlaceholderType.UNKNOWN) {
    fun ImageView.setVisible(visible: Boolean) {
      visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Hidden for web links; otherwise shown when there is a URL or a user placeholder, e.g. empty
    // URL with UNKNOWN gives GONE.
    previewImage.setVisible(
      notification.type != NotificationType.WEB_LINK &&
      (previewUrl.isNotEmpty() || placeholderRes == PlaceholderType.USER)
    )

    if (clearBackgroundOnPreview) {
      previewImage.background = null
    }

    when {
      previewUrl.isNotEmpty() -> ImageLoader.get(context.applicationContext)
        .url(previewUrl)
        .circle(clearBackgroundOnPreview)
        .error(resId = this.placeholderResId)
        .centerCrop()
        .clear(previewImage)
      placeholderRes == PlaceholderType.USER -> ImageLoader.get(context.applicationContext)
        // No url: the request fails at once and shows the user placeholder.
        .url("")
        .circle(clearBackgroundOnPreview)
        .error(resId = UserRole.userPlaceholder)
        .centerCrop()
        .clear(previewImage)
    }
  }

  enum class PlaceholderType {
    USER,
    UNKNOWN
  }

  private fun onPreviewClick(view: View) {
    onPostClick(notification.postId)
  }

  private fun onTextClick(view: View) {
    onPostClick(notification.postId)
  }
}
