/*
 * Runs the screen where the user enters an invite code and a nickname, then submits them. onCreate
 * inflates the binding, applies insets, and wires the toolbar and both fields to the presenter.
 * Text and focus changes go to the presenter. render then takes NicknameFormState snapshots and
 * sets the label colours, hint texts, divider colours and the submit button's state from them.
 * Every view access goes through the lateinit binding, so it must be inflated before initViews or
 * render runs.
 */
package `is`.mdk.app.f_auth.nickname

import android.os.Bundle
import android.os.PersistableBundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import screen.BaseScreenActivity2
import code.CodeStatus
import com.jakewharton.rxbinding2.widget.textChanges
import app.ui.binding.PostEditorBinding
import values.AppDependencies
import app.snackbar.SnackbarShower
import base.Presenter
import nickname.AlphanumericInputFilter
import nickname.NicknameError
import nickname.NicknameFormState
import nickname.NicknameInputFilter
import nickname.NicknameValidationPresenter
import app.ui.placeholder.PlaceholderScreenAdapter
import presenter.BaseActivityPresenter
import res.MessageKey
import res.ResColor
import res.ResDrawable
import app.view.InsetsHelper
import app.view.StatusBarUtils

class NicknameValidationActivityView : BaseScreenActivity2<NicknameFormState>() {

    /**
     * Must be assigned before bindInputs runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: NicknameValidationPresenter

    /**
     * Read only by showMessage, so it needs to be set before that is first called.
     */
    lateinit var messageController: SnackbarShower

    private lateinit var binding: PostEditorBinding

    private fun bindInputs() {
        // secondEditText holds the nickname and firstEditText holds the invite code; each change
        // stream is handed over once per onCreate.
        presenter.observeNicknameText(binding.secondEditText.textChanges())
        presenter.observeInviteText(binding.firstEditText.textChanges())

        // Both fields share one focus callback; the presenter gets the focused view, so it can
        // tell the fields apart.
        binding.secondEditText.setOnFocusChangeListener(presenter::onFocusChanged)
        binding.firstEditText.setOnFocusChangeListener(presenter::onFocusChanged)

        binding.actionButton.setOnClickListener(::onSubmitClick)

        // Input filters run in array order, so the nickname filter acts first and the result is
        // then capped at 20 characters.
        binding.secondEditText.filters = arrayOf(
            NicknameInputFilter(),
            InputFilter.LengthFilter(20)
        )

        // Typed "ab12cd" ends up as "AB12CD"; a seventh character is refused by the length filter.
        binding.firstEditText.filters = arrayOf(
            AlphanumericInputFilter(),
            InputFilter.LengthFilter(6),
            InputFilter.AllCaps()
        )
    }

    private fun onSubmitClick(view: View) {
        presenter.register()
    }

    private fun setupToolbar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, ::applyTopInset)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    // Pushes the toolbar below the status bar.
    private fun applyTopInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The cast throws ClassCastException if the toolbar's parent gives it non-margin layout
        // params. Returning CONSUMED stops the insets from reaching child views.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this)
        view.layoutParams = lp
        return WindowInsetsCompat.CONSUMED
    }

    private fun onNavigationClick(view: View) {
        presenter.goBack()
    }

    private fun initViews() {
        setupToolbar()
        bindInputs()
    }

    private fun renderInviteField(screen: NicknameFormState) {
        // The field is written only for a non-empty code, so an empty state never wipes what the
        // user typed. The cursor is then moved to the end of the written text.
        if (screen.inviteCode.isNotEmpty()) {
            binding.firstEditText.setText(screen.inviteCode)
            binding.firstEditText.setSelection(binding.firstEditText.length())
        }

        binding.firstLabel.setTextColor(ContextCompat.getColor(this,
            if (screen.inviteFocused) ResColor.accent else ResColor.inactive))

        // EMPTY and VALID both show the plain hint; only INVALID shows the error text.
        binding.firstValue.text = when (screen.inviteStatus) {
            CodeStatus.EMPTY -> getString(MessageKey.inviteHint)
            CodeStatus.VALID -> getString(MessageKey.inviteHint)
            CodeStatus.INVALID -> getString(MessageKey.inviteInvalid)
        }

        binding.firstValue.setTextColor(ContextCompat.getColor(this, when (screen.inviteStatus) {
            CodeStatus.EMPTY -> ResColor.inactive
            CodeStatus.VALID -> ResColor.inactive
            else -> ResColor.error
        }))

        // The divider turns success-coloured only for VALID; EMPTY falls through to the
        // focus-based colour.
        binding.firstDivider.setBackgroundColor(ContextCompat.getColor(this, when (screen.inviteStatus) {
            CodeStatus.VALID -> ResColor.success
            CodeStatus.INVALID -> ResColor.error
            else -> if (screen.inviteFocused) ResColor.accent else ResColor.inactive
        }))
    }

    private fun renderNicknameField(screen: NicknameFormState) {
        binding.secondLabel.setTextColor(ContextCompat.getColor(this,
            if (screen.nicknameFocused) ResColor.accent else ResColor.inactive))

        // OCCUPIED, INVALID, NON_LATIN and SHORT get error texts; INVALID and NON_LATIN share one
        // message.
        binding.secondValue.text = when (screen.nicknameError) {
            NicknameError.VALID, NicknameError.EMPTY -> getString(MessageKey.nicknameHint)
            NicknameError.OCCUPIED -> getString(MessageKey.nicknameOccupied)
            NicknameError.INVALID, NicknameError.NON_LATIN -> getString(MessageKey.nicknameInvalid)
            NicknameError.SHORT -> getString(MessageKey.nicknameTooShort)
        }

        binding.secondValue.setTextColor(ContextCompat.getColor(this, when (screen.nicknameError) {
            NicknameError.VALID, NicknameError.EMPTY -> ResColor.inactive
            else -> ResColor.error
        }))

        // Only EMPTY reaches the else branch, so an empty, unfocused field stays inactive.
        binding.secondDivider.setBackgroundColor(ContextCompat.getColor(this, when (screen.nicknameError) {
            NicknameError.VALID -> ResColor.success
            NicknameError.OCCUPIED, NicknameError.INVALID, NicknameError.NON_LATIN, NicknameError.SHORT -> ResColor.error
            else -> if (screen.nicknameFocused) ResColor.accent else ResColor.inactive
        }))
    }

    override fun render(screenModel: NicknameFormState) {
        binding.placeHolder.showLoadState(screenModel.loadState)

        renderNicknameField(screenModel)
        renderInviteField(screenModel)

        // The button needs both a valid nickname and an acceptable invite status; when disabled it
        // is drawn at half opacity.
        binding.actionButton.isEnabled = screenModel.isNicknameValid() && screenModel.isInviteStatusOk()
        binding.actionButton.alpha = if (screenModel.isNicknameValid() && screenModel.isInviteStatusOk()) 1f else 0.5f
    }

    fun setNavigationIconActive(enabled: Boolean) {
        binding.toolbar.setNavigationIcon(if (enabled) ResDrawable.navigationActive else ResDrawable.navigationInactive)
    }

    fun showMessage(description: Int) {
        messageController.show(description)
    }

    /**
     * Calls createPresenter again, so it returns a new factory-built instance, not the presenter
     * field.
     */
    fun providePresenter(): Presenter<*, *> = createPresenter()

    override fun getPresenters(): Array<NicknameValidationPresenter> = arrayOf(presenter)

    /**
     * Lazy, so the first call to getPlaceholderAdapter must come after the binding is inflated in
     * onCreate.
     */
    private val placeHolderState by lazy { PlaceholderScreenAdapter(binding.placeHolder) }
    fun getPlaceholderAdapter() = placeHolderState

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // The binding is assigned here, before setContentView and initViews read it.
        binding = PostEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InsetsHelper.applyInsets(this, binding.root)
        initViews()
    }

    /**
     * The factory is called with this activity's intent and class; the cast throws if the result
     * is not a BaseActivityPresenter.
     */
    override fun createPresenter(): BaseActivityPresenter<*, *, *> =
        AppDependencies.presenterFactory()(intent, NicknameValidationActivityView::class) as BaseActivityPresenter<*, *, *>

    override fun getScreenName() = "NicknameValidationActivityView"

}
