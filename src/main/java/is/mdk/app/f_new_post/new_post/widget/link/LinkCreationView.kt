/*
 * Shows one editable link row bound to a MediaItemUi: assigning mediaItemUi takes its MediaItem
 * and redraws the row from its load state, focus flags and address. Each text edit writes the
 * address back into that same MediaItem object, clears the pending-preview flag when the address
 * changed and calls onLinkInvalidAction while the address fails validation. Focus changes and the
 * Done key ask the host for a preview through onMakeLinkPreviewAction, limited by
 * linkPreviewPending. setLoadState switches among three looks and copies the state into the
 * MediaItemUi, so a later bind shows the same look.
 */
package `is`.mdk.app.f_new_post.new_post.widget.link

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.LinearLayout
import android.widget.TextView
import contracts.LinkCreationContract
import app.screen.PostComposerBinding
import app.view.UrlValidator as LinkValidator
import app.view.addTextChangedCallback
import app.loadstate.LoadState
import loadstate.LoadStates
import `in`.MediaItem
import mediacontrols.MediaItemUi
import resources.Drawables
import strings.DefaultStrings
import app.tokens.TokenProvider

class LinkCreationView(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs), LinkCreationContract {


  private val binding: PostComposerBinding
  /**
   * Same object as mediaItemUi's item, so edits to sourceUrl here change the item the host holds.
   */
  private var mediaItem: MediaItem? = null
  private var trashIconVisible = false
  public var mediaItemUi: MediaItemUi? = null
    get() = if (field == null) {
      null
    } else {
      field
    }
    set(value) {
      field = value
      // Set before refreshUi: its setText fires the text callback, which compares against this
      // item, so a freshly bound address keeps the pending flag and the load state.
      mediaItem = value?.mediaItem
      refreshUi()
    }
  /**
   * Allows at most one preview request per attach and link text. Attach, detach and an edit of the
   * link clear it.
   */
  private var linkPreviewPending = false
  /**
   * Starts in the plain look; the text callback compares against loadHandler to leave the error
   * look.
   */
  private var loadState: LoadState = LoadStates.loadFeature
  /**
   * Host callbacks, no-ops until set; the focus and delete callbacks receive the media item's id.
   */
  var onFocusChangeAction: (Boolean, Long) -> Unit = { _, _ -> }
  var onMakeLinkPreviewAction: (MediaItemUi) -> Unit = { _ -> }
  var onDeleteAction: (Long) -> Unit = { _ -> }
  var onLinkInvalidAction: () -> Unit = {}

  private fun setupListeners() {
    binding.linkCreationLinkEt.apply {
      //Focus listener
      setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
        mediaItem?.let { onFocusChangeAction(hasFocus, it.id) }
        // Losing or gaining focus both try a preview, the user's own: not while the list binds the
        // row anew (detached) or lays it out, as it does on each render. The pending flag keeps
        // this to a single request.
        if (mediaItemUi != null && isAttachedToWindow && !isInLayout) {
          triggerLinkPreview()
        }
      }

      //Input action
      imeOptions = IME_ACTION_DONE
      setRawInputType(InputType.TYPE_CLASS_TEXT)
      setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
        when (actionId) {
          IME_ACTION_DONE -> {
            // On Done an invalid link is marked directly without setting the pending flag, so each
            // later Done marks it again.
            if (isLinkValid()) {
              triggerLinkPreview()
            } else {
              setLoadState(TokenProvider.invalidLinkState)
            }
            // Returning true consumes the Done action; other actions fall through to default
            // handling.
            true
          }

          else -> false
        }
      }

      addTextChangedCallback { text ->
        if (mediaItem?.sourceUrl != text) {
          linkPreviewPending = false
          if (loadState == LoadStates.loadHandler) setLoadState(LoadStates.loadFeature)
        }
        mediaItem?.sourceUrl = text
        if(!isLinkValid()) onLinkInvalidAction()
      }
    }

    // Clears the link first; deletes the item once it is already empty
    binding.linkCreationTrashBtn.setOnClickListener {
      // A null item counts as empty here, but then the delete branch does nothing.
      if (!mediaItem?.sourceUrl.isNullOrEmpty()) {
        mediaItem?.sourceUrl = DefaultStrings.empty()
        // Written on the MediaItemUi first, so refreshUi applies it through setLoadState.
        mediaItemUi?.loadState = LoadStates.loadFeature
        refreshUi()
      } else {
        mediaItem?.let { m -> onDeleteAction(m.id) }
      }
    }
  }
  /**
   * The flag is set before validation, so an invalid link also blocks further attempts until the
   * link is edited or the next attach.
   */
  private fun triggerLinkPreview() {
    mediaItem?.let { m ->
      if (!linkPreviewPending && m.sourceUrl.isNotEmpty()) {
        linkPreviewPending = true
        if (isLinkValid()) {
          mediaItemUi?.let { onMakeLinkPreviewAction(it) }
        } else {
          setLoadState(TokenProvider.invalidLinkState)
        }
      }
    }
  }

  /**
   * False when there is no item or no address; otherwise LinkValidator decides.
   */
  private fun isLinkValid(): Boolean = mediaItem?.let {
    it.sourceUrl?.let { url ->
      LinkValidator.isValid(url)
    }
  } ?: false

  private fun refreshUi() {
    mediaItemUi?.let {
      setLoadState(it.loadState)
      // Focus is only requested here, never cleared, and is skipped while isHidingKeyboard is set.
      if (it.isFocused && !it.isHidingKeyboard) {
        binding.linkCreationLinkEt.requestFocus()
      }
      // Only a changed address is set: setText puts the cursor at 0, and each render binds the row.
      if (binding.linkCreationLinkEt.text.toString() != it.mediaItem.sourceUrl) {
        binding.linkCreationLinkEt.setText(it.mediaItem.sourceUrl)
      }
      binding.linkCreationTrashBtn.visibility = if (trashIconVisible) VISIBLE else GONE
    }

  }

  private fun setLoadState(state: LoadState) {
    loadState = state
    // Mirrored into the MediaItemUi so that rebinding the row restores this look.
    mediaItemUi?.let { it.loadState = state }
    // emptyLoadState shows the progress bar and locks the input and trash button; loadHandler
    // shows the error container and error background; any other state gives the plain editable
    // look.
    if (loadState == LoadStates.emptyLoadState) {
      binding.linkCreationTrashBtn.isEnabled = false
      binding.linkCreationLinkIv.visibility = GONE
      binding.linkCreationErrorContainer.visibility = GONE
      binding.linkCreationPb.visibility = VISIBLE
      binding.linkCreationLinkEt.isEnabled = false
      binding.contentLayout.setBackgroundResource(Drawables.linkBackground)
    } else
            if(loadState == LoadStates.loadHandler) {
        binding.linkCreationTrashBtn.isEnabled = true
        binding.linkCreationLinkIv.visibility = VISIBLE
        binding.linkCreationErrorContainer.visibility = VISIBLE
        binding.linkCreationPb.visibility = GONE
        binding.linkCreationLinkEt.isEnabled = true
        binding.contentLayout.setBackgroundResource(Drawables.linkErrorBackground)
      } else {
        binding.linkCreationTrashBtn.isEnabled = true
        binding.linkCreationLinkIv.visibility = VISIBLE
        binding.linkCreationErrorContainer.visibility = GONE
        binding.linkCreationPb.visibility = GONE
        binding.linkCreationLinkEt.isEnabled = true
        binding.contentLayout.setBackgroundResource(Drawables.linkBackground)
      }
  }

  public fun resetLoadState() = setLoadState(LoadStates.loadHandler)

  fun setTrashIconVisible(visible: Boolean) {
    // Only stored; the button changes at the next refreshUi, which runs on each mediaItemUi
    // assignment.
    trashIconVisible = visible
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Each attach, and each detach below, reopens the single allowed preview request.
    linkPreviewPending = false
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    linkPreviewPending = false
  }

  init {
    val inflater = LayoutInflater.from(context)
    // Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
    binding = PostComposerBinding.inflate(inflater, this, true)
    isFocusable = true
    isClickable = true
    isFocusableInTouchMode = true
    // Must follow inflation, since the listeners use the binding's views.
    setupListeners()
  }
}

// The link row's views, as PostComposerBinding names them.
private val PostComposerBinding.linkCreationLinkEt get() = bodyEditText
private val PostComposerBinding.linkCreationTrashBtn get() = closeButton
private val PostComposerBinding.linkCreationLinkIv get() = imageView
private val PostComposerBinding.linkCreationErrorContainer get() = mediaContainer
private val PostComposerBinding.linkCreationPb get() = progressBar
