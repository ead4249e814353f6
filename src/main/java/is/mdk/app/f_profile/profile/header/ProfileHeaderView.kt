/*
 * Binds a profile state into a collapsing app bar header and forwards taps on its parts to
 * callback properties that the host can assign. bindProfile is the entry point. It sets the back
 * button, then either hides the profile content or fills the user header. For the user's own
 * profile it also fills the referral banner, the rating value and the banners. Each scroll offset
 * change compares the name's screen position with the toolbar height and tells a lazily created
 * CyviVanController to fade the collapsed content in or out. Click listeners are wired once in
 * init and read the callback properties at tap time, so reassigning a callback later needs no
 * rewiring.
 */
package `is`.mdk.app.f_profile.profile.header

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding4.ToolbarLayoutBinding
import format.NumberFormatter
import format.formatCompact
import format.formatShortCount
import `is`.mdk.app.domain.user.ProfileBanner
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.domain.user.UserRole
import `is`.mdk.app.f_profile.profile.referral.ReferralBannerView
import `is`.mdk.app.f_profile.profile.widget.favorites.FavoritesWidgetView
import java.util.concurrent.TimeUnit
import app.cyvivan.ProfileState
import app.cyvivan.CyviVanController
import res.EditProfileDimens
import res.EditProfileIds
import res.EditProfileStrings
import res.EditProfileStyles
import com.jakewharton.rxbinding2.view.clicks
import strings.DefaultStrings
import app.viewext.actionIfChanged
import app.viewext.setLeftMargin
import app.view.getScreenY

class ProfileHeaderView(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    /**
     * Inflated into this view at construction, so every child view below is reached through this
     * binding.
     */
    private val binding = ToolbarLayoutBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * Stays null until the first offset change, when updateToolbarState creates it.
     */
    private var toolbarHelper: CyviVanController? = null

    /**
     * The defaults are no-ops, so a tap before the host assigns a handler does nothing.
     */
    var onFollowedCountClick: () -> Unit = {}
    var onFollowersCountClick: () -> Unit = {}
    var onFollowedTagsCountClick: () -> Unit = {}
    var onStatsUserActivityClick: () -> Unit = {}
    var onStatsBalanceClick: () -> Unit = {}
    var onCoinsBannerClick: () -> Unit = {}
    var onKonkursClick: (String) -> Unit = {}
    var onStatsTopPlaceClick: () -> Unit = {}
    var onBackButtonClick: () -> Unit = {}
    var onSubscriptionButtonClick: () -> Unit = {}
    var onPostsSubscriptionButtonClick: () -> Unit = {}
    var onMenuButtonClick: () -> Unit = {}
    var onShareCodeClick: () -> Unit = {}
    var onReferralBannerClick: () -> Unit = {}
    var onOffsetChanged: (offset: Int, top: Int, bottom: Int) -> Unit = { _, _, _ -> }

    /**
     * Runs once per view instance; later binds only change content and visibility, not listeners.
     */
    init {
        setupToolbarBackground()
        setupListeners()
    }

    // Appends a suffix to every character of the code and joins them with a separator
    private fun formatReferralCode(referralCode: String): String {
        // Each character gets the suffix, then the pieces are joined. For "AB" the result is "A" +
        // suffix + separator + "B" + suffix. trim only strips outer whitespace, and an empty code
        // yields an empty string.
        return referralCode
            .map { "$it${DefaultStrings.codeCharSuffix()}" }
            .joinToString(DefaultStrings.codeSeparator())
            .trim()
    }

    private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener {
        // Both offset arguments are ignored; the state is recomputed from the current view
        // positions.
        return AppBarLayout.OnOffsetChangedListener { _, _ -> updateToolbarState() }
    }

    private fun hideSubscribeButtons() {
        binding.contentBinding.header.btnFirst.visibility = GONE
        binding.contentBinding.header.btnSecond.visibility = GONE
        binding.contentBinding.header.btnThird.visibility = GONE
        binding.contentBinding.header.btnFourth.visibility = GONE
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        addOnOffsetChangedListener(createOffsetListener())
        binding.userTop.infoBlock.followedCountLayout.setOnClickListener { onFollowedCountClick() }
        binding.userTop.infoBlock.followersCountLayout.setOnClickListener { onFollowersCountClick() }
        binding.userTop.infoBlock.followedTagsCountLayout.setOnClickListener { onFollowedTagsCountClick() }
        binding.userTop.infoBlock.statsUserActivity.setOnClickListener { onStatsUserActivityClick() }
        binding.userTop.infoBlock.statsBalanceLayout.setOnClickListener { onStatsBalanceClick() }
        binding.userTop.infoBlock.coinsBanner.setOnClickListener { onCoinsBannerClick() }
        binding.contentBinding.actionButton.setOnClickListener { onBackButtonClick() }

        binding.userTop.infoBlock.konkursBanner.clickListener = { deeplink -> onKonkursClick(deeplink) }

        // btnFirst and btnSecond share one handler, so the callback is not told which one was
        // tapped. updateSubscriptionButtons decides which of them is showing.
        val subscribeClickListener = { _: View -> onSubscriptionButtonClick() }
        binding.contentBinding.header.btnFirst.setOnClickListener(subscribeClickListener)
        binding.contentBinding.header.btnSecond.setOnClickListener(subscribeClickListener)

        val subscribePostsClickListener = { _: View -> onPostsSubscriptionButtonClick() }
        binding.contentBinding.header.btnThird.setOnClickListener(subscribePostsClickListener)
        binding.contentBinding.header.btnFourth.setOnClickListener(subscribePostsClickListener)

        // throttleFirst passes the first menu tap and drops any further taps in the next 1000 ms,
        // so a quick double tap calls onMenuButtonClick once.
        binding.contentBinding.header.btnFifth.clicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe { onMenuButtonClick() }
    }

    private fun setupToolbarBackground() {
        binding.contentBinding.content.apply {
            // mutate gives this view its own background drawable, so later changes to it don't
            // reach other views sharing the same drawable state.
            background = background.mutate()
        }
        binding.contentBinding.footer.fame.setTextAppearance(EditProfileStyles.hiddenLevelText)
    }

    private fun updateBackButtonVisibility(isBackVisible: Boolean) {
        // Visibility and margin are set inside actionIfChanged, keyed on isBackVisible.
        binding.contentBinding.actionButton.actionIfChanged(isBackVisible) {
            visibility = if (isBackVisible) VISIBLE else GONE
            // The margin is only applied when the button is shown. Hiding the button later does
            // not reset it.
            setHiddenToolbarMarginIf(isBackVisible)
        }
    }

    private fun bindBalance(profileBanners: ProfileBanner) {
        binding.userTop.infoBlock.konkursBanner.bind(profileBanners)
    }

    private fun bindRelationship(user: User) {
        // On the user's own profile all four subscribe buttons are hidden. On other profiles the
        // follow flags choose which ones show.
        if (user.isMe) hideSubscribeButtons() else updateSubscriptionButtons(user.isFollow, user.isFollowPosts)
    }

    private fun hideProfileContent() {
        // Hides the header, the name, the menu button, the footer content and all subscribe
        // buttons. Because the name becomes invisible, updateToolbarState will never fade the
        // toolbar in.
        binding.userTop.headerContainer.visibility = GONE
        binding.userTop.nameText.visibility = GONE
        binding.contentBinding.header.btnFifth.visibility = GONE
        binding.contentBinding.footer.content.visibility = GONE
        hideSubscribeButtons()
    }

    private fun bindUserHeader(user: User, coins: Float) {
        bindRelationship(user)
        bindUserDetails(user, coins)
        // The widget gets its presenter once attached, which the first bind can precede.
        findViewById<FavoritesWidgetView>(EditProfileIds.favoritesWidget).run { post { setUser(user) } }
        // The banners row is only shown on the user's own profile.
        binding.userTop.infoBlock.bannersLayout.visibility = if (user.isMe) VISIBLE else GONE
    }

    /**
     * Each badge is checked on its own against the role value, so one role can show several badges
     * at once.
     */
    private fun bindBadges(userRole: Long) {
        binding.userTop.statusIcon.visibility =
            if (UserRole.isVerified(userRole)) VISIBLE else GONE
        binding.userTop.coverImage.visibility =
            if (UserRole.isModerator(userRole)) VISIBLE else GONE
        binding.userTop.badge1.visibility =
            if (UserRole.isOld(userRole)) VISIBLE else GONE
        binding.userTop.badge2.visibility =
            if (UserRole.isAutoModerator(userRole)) VISIBLE else GONE
    }

    /**
     * bindProfile passes referralCount as referralBonus. Each bind sets the listeners again,
     * replacing the earlier ones.
     */
    private fun bindReferral(referralCode: String, referralBonus: String) {
        val referral = findViewById<ReferralBannerView>(EditProfileIds.referralBanner)
        referral.setOnCopyCodeClickListener { onShareCodeClick() }
        val formattedText = formatReferralCode(referralCode)
        referral.showInvite(formattedText, referralBonus)
        referral.setOnClickListener { onReferralBannerClick() }
    }

    /**
     * Not following shows btnFirst only. Following without posts shows btnSecond and btnThird.
     * Following with posts shows btnSecond and btnFourth.
     */
    private fun updateSubscriptionButtons(isFollow: Boolean, isFollowPosts: Boolean) {
        binding.contentBinding.header.btnFirst.visibility = if (!isFollow) VISIBLE else GONE
        binding.contentBinding.header.btnSecond.visibility =
            if (isFollow) VISIBLE else GONE
        binding.contentBinding.header.btnThird.visibility =
            if (isFollow && !isFollowPosts) VISIBLE else GONE
        binding.contentBinding.header.btnFourth.visibility =
            if (isFollow && isFollowPosts) VISIBLE else GONE
    }

    private fun bindUserDetails(user: User, coins: Float) {
        bindAvatarFrame(user)
        bindName(user.name)
        bindBadges(user.userRole)
        bindLevel(user.level)
        bindDescription(user.description)
        bindFollowersCount(user.followersCount)
        bindFollowedCount(user.followedCount)
        bindFollowedTagsCount(user.followedTagsCount)
        bindStats(user, coins)
    }

    private fun bindRating(coins: Float, level: Int) {
        // The coins are shown with one decimal place.
        val ratingText = NumberFormatter.formatDecimal(coins, 1)
        binding.userTop.infoBlock.ratingTv.text = ratingText
        // The footer fame text shows the level, not the coins.
        binding.contentBinding.footer.fame.setFame(level.formatShortCount(context))
    }

    private fun bindAvatarFrame(user: User) {
        binding.userTop.avatar.setTopFrame(user.topFrameType, user.avatarPreviewUrl)
        binding.contentBinding.footer.avatar.setTopFrame(user.topFrameType, user.avatarPreviewUrl)
    }

    private fun bindUserBalance(user: User) {
        // The own profile shows its balance in short-count form. Other profiles show their
        // statistics total in compact form.
        binding.userTop.infoBlock.balanceTv.text = when {
            user.isMe -> user.userBalance.mdkBalance.formatShortCount(context)
            else -> user.userStatistics.total().formatCompact(context)
        }
    }

    private fun bindRatingValue(score: Float) {
        // A score of exactly zero shows the fixed text "0.00" without calling the formatter. Any
        // other score is formatted compactly with two places.
        binding.userTop.infoBlock.ratingValueTv.text = when (score) {
            0F -> "0.00"
            else -> NumberFormatter.formatCompactWithPlaces(context, score, 2)
        }
    }

    private fun bindDescription(description: String) {
        // An empty description hides the text view, but the text is still assigned.
        binding.userTop.infoBlock.profileDescriptionTv.visibility =
            if (description.isEmpty()) GONE else VISIBLE
        binding.userTop.infoBlock.profileDescriptionTv.text = description
    }

    private fun bindLevel(level: Int) {
        binding.userTop.idText.text =
            resources.getString(EditProfileStrings.levelFormat, level.formatShortCount(context))
    }

    private fun bindFollowedCount(followedCount: Int) {
        binding.userTop.infoBlock.followedCountTv.text = followedCount.formatShortCount(context)
    }

    private fun bindFollowedTagsCount(followedTagsCount: Int) {
        binding.userTop.infoBlock.followedTagsCountTv.text = followedTagsCount.formatShortCount(context)
    }

    private fun bindFollowersCount(followersCount: Int) {
        binding.userTop.infoBlock.followersCountTv.text = followersCount.formatShortCount(context)
    }

    private fun bindName(name: String) {
        binding.userTop.nameText.text = name
        binding.contentBinding.footer.name.text = name
    }

    private fun bindStats(user: User, coins: Float) {
        bindRating(coins, user.level)
        bindUserBalance(user)
    }

    /**
     * There is no else branch, so an earlier margin stays in place when the back button is hidden.
     */
    private fun setHiddenToolbarMarginIf(isBackVisible: Boolean) {
        if (isBackVisible) {
            val backButtonMarginLeft = resources.getDimensionPixelSize(EditProfileDimens.backButtonMargin)
            binding.contentBinding.footer.content.setLeftMargin(backButtonMarginLeft)
        }
    }

    // Shows the collapsed toolbar content once the profile name has scrolled under the toolbar
    private fun updateToolbarState() {
        // For example, with toolbar content 150 px tall and the name at screen y 120, shouldFadeIn
        // is true because the name has passed under the toolbar.
        val toolbarBottom = binding.contentBinding.content.height
        val nameYPosition = binding.userTop.nameText.getScreenY()
        val isNameVisible = binding.userTop.nameText.visibility == VISIBLE
        val shouldFadeIn = toolbarBottom > nameYPosition

        // The first call creates the controller and sets the starting state at once, from the
        // current position.
        if (toolbarHelper == null) {
            toolbarHelper = CyviVanController(
                binding.contentBinding.content,
                binding.contentBinding.footer.content
            )
            toolbarHelper?.setFadeInImmediately(shouldFadeIn && isNameVisible)
        } else actionIfChanged(shouldFadeIn) {
            if (shouldFadeIn && isNameVisible) toolbarHelper?.fadeIn()
            else toolbarHelper?.fadeOut()
        }
    }

    /**
     * The visible flag only drives the back button. When verified is true, the header is hidden
     * and none of the user, referral, score or banner data is bound.
     */
    internal fun bindProfile(userProfileBundle: ProfileState) {
        updateBackButtonVisibility(userProfileBundle.visible)
        if (userProfileBundle.verified) {
            hideProfileContent()
        } else {
            bindUserHeader(userProfileBundle.user, userProfileBundle.coins)
            // The referral, score and banner data are bound only for the user's own profile. On
            // other profiles those views keep whatever they last held.
            if (userProfileBundle.user.isMe) {
                bindReferral(userProfileBundle.referralCode, userProfileBundle.referralCount)
                bindRatingValue(userProfileBundle.score)
                bindBalance(userProfileBundle.profileBanner)
            }
        }
    }
}
