/*
 * Shows the sign-in bottom sheet and turns each tap into an AuthPresenter call; the presenter
 * answers through render, the toast methods and updateTwitterVisibility. Binding views exist only
 * between onCreateView and onDestroyView, so those callbacks must arrive in that window. Activity
 * results are handed to the presenter as well.
 */
package app.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.auth.web.AppleAuthUrlBuilder
import app.appleid.AppleIdWebFragment
import app.ui.binding.ProfileBinding
import values.AppDependencies
import extensions.showToast
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import `is`.mdk.app.domain.user.SocialNetwork
import javax.inject.Inject
import app.loadstate.LoadState
import presenter.BaseFragmentPresenter
import res.DimenIds
import res.LayoutIds
import res.MessageKey
import app.snackbar.SnackbarShower
import terms.AgreementLinker

class AuthDialogView : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: AuthPresenter

    @Inject
    lateinit var messageController: SnackbarShower

    /**
     * Cleared in onDestroyView so no views outlive the view hierarchy.
     */
    private var _binding: ProfileBinding? = null
    private val layoutId = LayoutIds.authDialog
    /**
     * requireNotNull throws while _binding is null, that is before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val bottomSheetTheme: Int get() = layoutId

    /**
     * requireArguments throws if the dialog was created without arguments.
     */
    override fun createPresenter(): BaseFragmentPresenter<*, *> = AppDependencies
        .presenterFactory()
        .invoke(
            requireArguments(),
            AuthDialogView::class
        ) as BaseFragmentPresenter<*, *>

    override fun getPresenters(): Array<AuthPresenter> = arrayOf(presenter)

    override fun getScreenName() = "AuthDialogView"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeats the last loginWithSocial network, and does nothing before one was chosen.
        binding.placeHolder.setButtonLambda {
            presenter.retryLastLogin()
        }
        binding.avatarImage.setOnClickListener {
            presenter.toggleTermsExpanded()
        }
        // Each card starts OAuth for one network; the presenter then signs in or starts sign-up.
        binding.card5.setOnClickListener {
            presenter.loginWithSocial(SocialNetwork.VK)
        }
        binding.card3.setOnClickListener {
            presenter.loginWithSocial(SocialNetwork.GOOGLE)
        }
        binding.card2.setOnClickListener {
            presenter.loginWithSocial(SocialNetwork.FB)
        }
        binding.card4.setOnClickListener {
            presenter.loginWithSocial(SocialNetwork.TWT)
        }
        // Apple sign-in bypasses OAuthManager: a web fragment, tagged with its class's canonical
        // name, returns its result to onAppleCallback.
        binding.headerCard.setOnClickListener {
            val webFragment = AppleIdWebFragment.newInstance(AppleAuthUrlBuilder.buildAuthUrl())
            webFragment.setResultListener(presenter::onAppleCallback)
            webFragment.show(requireActivity().supportFragmentManager, AppleIdWebFragment::class.java.canonicalName)
        }
        // The first callback opens the terms of use, the second the policy link.
        AgreementLinker.applyLinks(
            binding.bioText,
            {
                presenter.openTermsOfUse()
            },
            {
                presenter.openPolicy()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows card4 only when shouldShowTwitter is true, always hides headerCard, and turns
     * avatarImage 180 degrees when shown; then avatarImage is pinned start and end to the parent,
     * bottom to bioText, and top to headerCard when shown or card2 when not. A first avatar tap
     * passes true.
     */
    fun updateTwitterVisibility(shouldShowTwitter: Boolean) {
        binding.card4.visibility = if (shouldShowTwitter) View.VISIBLE else View.GONE
        binding.headerCard.visibility = View.GONE
        binding.avatarImage.rotation = if (shouldShowTwitter) 180f else 0f
        // clone copies the current constraints, so applyTo changes only the four avatarImage links
        // below.
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(binding.contentLayout)
            val topTarget = if (shouldShowTwitter) binding.headerCard else binding.card2
            constraintSet.connect(
                binding.avatarImage.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            // getDimension yields pixels as a float; toInt truncates it to a whole-pixel margin.
            constraintSet.connect(
                binding.avatarImage.id,
                ConstraintSet.TOP,
                topTarget.id,
                ConstraintSet.BOTTOM,
                resources.getDimension(DimenIds.topMargin).toInt()
            )
            constraintSet.connect(
                binding.avatarImage.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            constraintSet.connect(
                binding.avatarImage.id,
                ConstraintSet.BOTTOM,
                binding.bioText.id,
                ConstraintSet.TOP,
                resources.getDimension(DimenIds.bottomMargin).toInt()
            )

            constraintSet.applyTo(binding.contentLayout)
        }
    }

    /**
     * Only loadState is drawn, by the placeholder.
     */
    fun render(screenModel: AuthScreenModel) {
        showLoadState(screenModel.loadState)
    }

    private fun showLoadState(loadState: LoadState) {
        binding.placeHolder.showLoadState(loadState)
    }

    /**
     * Toasts keyed by MessageKey; handleAuthError chooses among these three.
     */
    fun showBadSocialToken() {
        messageController.showToast(MessageKey.BAD_SOCIAL_TOKEN)
    }

    fun showSocialNetworkUsed() {
        messageController.showToast(MessageKey.SOCIAL_NETWORK_USED)
    }

    fun showUserBlocked() {
        messageController.showToast(MessageKey.USER_BLOCKED)
    }

    /**
     * Passed on so the OAuth manager sees the results.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, data)
    }
}
