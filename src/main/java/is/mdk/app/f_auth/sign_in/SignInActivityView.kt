/*
 * Hosts a sign-in screen whose buttons and toolbar hand every user action to a SignInPresenter.
 * onCreate inflates the binding, applies insets and wires listeners, so binding and the injected
 * presenter must both exist before any click or inset callback runs. Most social buttons call
 * signInWithSocial with a SocialNetwork value, while the Apple button opens a web fragment that
 * reports back through the presenter. The presenter drives the view back through setExpanded,
 * render and the show…Message methods.
 */
package `is`.mdk.app.f_auth.sign_in

import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import `is`.mdk.app.domain.user.SocialNetwork
import app.auth.web.AppleAuthUrlBuilder
import app.appleid.AppleIdWebFragment
import screen.BaseScreenActivity2
import app.ui.binding.ItemDetailBinding
import values.AppDependencies
import helpers.ViewHelper
import extensions.showToast
import res.Dimens
import res.MessageKey
import presenter.BaseActivityPresenter
import app.signin.SignInPresenter
import app.signin.SignInState
import app.snackbar.SnackbarShower
import app.view.InsetsHelper
import app.view.StatusBarUtils
import terms.AgreementLinker
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * presenter and messageController are lateinit and never assigned here, so presenter must be set
 * before onCreate reaches setupListeners, or the first access throws.
 */
class SignInActivityView : BaseScreenActivity2<SignInState>() {
    lateinit var presenter: SignInPresenter
    private lateinit var binding: ItemDetailBinding
    lateinit var messageController: SnackbarShower

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?,
        viewRecreated: Boolean) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // Inflation comes first because insets, listeners and setExpanded all read binding.
        binding = ItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        InsetsHelper.applyInsets(this, binding.contentLayout)
        setupWindowInsets()
        setupListeners()
    }

    private fun setupListeners() {
        binding.contentCard.setOnClickListener {
            onFbClick(it)
        }
        binding.extraCard.setOnClickListener {
            onVkClick(it)
        }
        binding.bottomCard.setOnClickListener {
            onTwitterClick(it)
        }
        binding.footerCard.setOnClickListener {
            onGoogleClick(it)
        }
        binding.headerCard.setOnClickListener {
            onAppleClick(it)
        }
        binding.avatarImage.setOnClickListener {
            onEmailClick(it)
        }

        // The bound references capture the presenter instance held at this moment.
        AgreementLinker.applyLinks(binding.includedBinding.emptyText, presenter::openTermsOfUse,
            presenter::openPrivacyPolicy)
    }

    private fun onFbClick(view: View) {
        presenter.signInWithSocial(SocialNetwork.FB)
    }

    private fun onVkClick(view: View) {
        presenter.signInWithSocial(SocialNetwork.VK)
    }

    private fun onTwitterClick(view: View) {
        presenter.signInWithSocial(SocialNetwork.TWT)
    }

    private fun onGoogleClick(view: View) {
        presenter.signInWithSocial(SocialNetwork.GOOGLE)
    }

    private fun onAppleClick(view: View) {
        // Apple sign-in skips signInWithSocial; the fragment's result goes to
        // presenter::onAppleResult, and the class's canonical name serves as the fragment tag.
        val authUrl = AppleAuthUrlBuilder.buildAuthUrl()
        val fragment = AppleIdWebFragment.newInstance(authUrl)
        fragment.setResultListener(presenter::onAppleResult)
        fragment.show(supportFragmentManager, AppleIdWebFragment::class.java.canonicalName)
    }

    private fun onEmailClick(view: View) {
        // The avatarImage click only asks the presenter to toggle; any layout change arrives later
        // through setExpanded.
        presenter.toggleAgreement()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view: View, insets: WindowInsetsCompat ->
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is recomputed from the status bar height on every insets dispatch rather
            // than read from the insets.
            params.topMargin = StatusBarUtils.getStatusBarHeight(this)
            view.setLayoutParams(params)
            // Returning CONSUMED keeps these insets from reaching the toolbar's children.
            WindowInsetsCompat.CONSUMED
        }
        // Every menu item maps to skipAuth, whose Boolean reports whether the click was handled.
        binding.toolbar.setOnMenuItemClickListener({ menuItem -> onMenuItemClick(menuItem) })
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return presenter.skipAuth()
    }

    /**
     * With true, bottomCard shows, the toggle turns 180° and sits below headerCard; with false,
     * bottomCard is gone, rotation is 0 and it sits below contentCard. headerCard is hidden in
     * both cases.
     */
    fun setExpanded(isExpanded: Boolean) {
        ViewHelper.hideKeyboard(binding.root)
        binding.bottomCard.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
        binding.headerCard.setVisibility(View.GONE)
        binding.avatarImage.setRotation(if (isExpanded) 180.0f else 0.0f)
        // Re-anchor the toggle button horizontally centered and below the chosen social button
        val set: ConstraintSet = ConstraintSet()
        // Cloning copies the current constraints so only the toggle's connections change.
        set.clone(binding.root)
        // Pinning start and end to the parent centers the toggle horizontally.
        set.connect(binding.avatarImage.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        // The margin is a dimension resource in pixels, truncated to Int.
        set.connect(binding.avatarImage.id, ConstraintSet.TOP, if (isExpanded) binding.headerCard.id else binding.contentCard.id, ConstraintSet.BOTTOM, resources.getDimension(Dimens.socialButtonsMargin).toInt())
        set.connect(binding.avatarImage.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        set.applyTo(binding.root)
    }

    override fun getPresenters(): Array<SignInPresenter> {
        return arrayOf(presenter)
    }

    /**
     * The state is not read; render only turns off the up arrow when an action bar exists.
     */
    override fun render(sm: SignInState) {
        var supportActionBar = this.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false)
        }
    }

    fun showBadSocialTokenMessage() {
        messageController.showToast(MessageKey.BAD_SOCIAL_TOKEN)
    }

    fun showSocialNetworkUsedMessage() {
        messageController.showToast(MessageKey.SOCIAL_NETWORK_USED)
    }

    fun showUserBlockedMessage() {
        messageController.showToast(MessageKey.USER_BLOCKED)
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        // The presenter comes from the shared factory, keyed by this screen's intent and class.
        return AppDependencies.presenterFactory()(intent, SignInActivityView::class)
    }

    override fun getScreenName(): String = "SignInActivityView"
}
