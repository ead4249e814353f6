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
import java.util.concurrent.TimeUnit
import app.cyvivan.ProfileState
import app.cyvivan.CyviVanController
import res.EditProfileDimens
import res.EditProfileIds
import res.EditProfileStrings
import res.EditProfileStyles
import rx.clicks
import strings.DefaultStrings
import viewext.actionIfChanged
import viewext.setLeftMargin
import viewutils.getScreenY

class ProfileHeaderView(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    private val binding = ToolbarLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var toolbarHelper: CyviVanController? = null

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

    init {
        setupToolbarBackground()
        setupListeners()
    }

    // Appends a suffix to every character of the code and joins them with a separator
    private fun formatReferralCode(referralCode: String): String {
        // For example, with suffix "x" and separator " ", the code "AB" becomes "Ax Bx". The trim
        // drops edge whitespace left by the suffix, and an empty code yields "".
        return referralCode
            .map { "$it${DefaultStrings.codeCharSuffix()}" }
            .joinToString(DefaultStrings.codeSeparator())
            .trim()
    }

    private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener {
        return AppBarLayout.OnOffsetChangedListener { _, _ -> updateToolbarState() }
    }

    private fun hideSubscribeButtons() {
        binding.layoutToolbarContainer.layoutButtonsContainer.profileSubscribeBtn.visibility = GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileUnsubscribeBtn.visibility = GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileSubscribePostsBtn.visibility = GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileUnsubscribePostsBtn.visibility = GONE
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        addOnOffsetChangedListener(createOffsetListener())
        binding.layoutProfileHeader.layoutProfileInfo.followedCountLayout.setOnClickListener { onFollowedCountClick() }
        binding.layoutProfileHeader.layoutProfileInfo.followersCountLayout.setOnClickListener { onFollowersCountClick() }
        binding.layoutProfileHeader.layoutProfileInfo.followedTagsCountLayout.setOnClickListener { onFollowedTagsCountClick() }
        binding.layoutProfileHeader.layoutProfileInfo.statsUserActivity.setOnClickListener { onStatsUserActivityClick() }
        binding.layoutProfileHeader.layoutProfileInfo.statsBalanceLayout.setOnClickListener { onStatsBalanceClick() }
        binding.layoutProfileHeader.layoutProfileInfo.coinsBanner.setOnClickListener { onCoinsBannerClick() }
        binding.layoutToolbarContainer.backButton.setOnClickListener { onBackButtonClick() }

        binding.layoutProfileHeader.layoutProfileInfo.konkursBanner.setClickListener { deeplink -> onKonkursClick(deeplink) }

        // One listener serves both buttons in each pair. The caller decides between subscribe and
        // unsubscribe from its own state.
        val subscribeClickListener = { _: View -> onSubscriptionButtonClick() }
        binding.layoutToolbarContainer.layoutButtonsContainer.profileSubscribeBtn.setOnClickListener(subscribeClickListener)
        binding.layoutToolbarContainer.layoutButtonsContainer.profileUnsubscribeBtn.setOnClickListener(subscribeClickListener)

        val subscribePostsClickListener = { _: View -> onPostsSubscriptionButtonClick() }
        binding.layoutToolbarContainer.layoutButtonsContainer.profileSubscribePostsBtn.setOnClickListener(subscribePostsClickListener)
        binding.layoutToolbarContainer.layoutButtonsContainer.profileUnsubscribePostsBtn.setOnClickListener(subscribePostsClickListener)

        // The menu button is throttled to one click per 1000 ms so a double tap cannot open the
        // menu twice. The subscription is never disposed, so it lives as long as the view.
        binding.layoutToolbarContainer.layoutButtonsContainer.profileMenuBtn.clicks()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe { onMenuButtonClick() }
    }

    private fun setupToolbarBackground() {
        binding.layoutToolbarContainer.content.apply {
            // The background drawable is mutated so alpha changes from the fade controller stay on
            // this toolbar. Without it, other views sharing the same drawable state would change
            // too.
            background = background.mutate()
        }
        binding.layoutToolbarContainer.layoutToolbarHiddenContainer.hiddenLevelView.setTextAppearance(EditProfileStyles.hiddenLevelText)
    }

    private fun updateBackButtonVisibility(isBackVisible: Boolean) {
        // The visibility and margin change only when the flag differs from the last value. Because
        // the margin is set only when the back button becomes visible, hiding it again does not
        // restore the margin.
        binding.layoutToolbarContainer.backButton.actionIfChanged(isBackVisible) {
            visibility = if (isBackVisible) VISIBLE else GONE
            setHiddenToolbarMarginIf(isBackVisible)
        }
    }

    private fun bindBalance(profileBanners: ProfileBanner) {
        binding.layoutProfileHeader.layoutProfileInfo.konkursBanner.bindBanner(profileBanners)
    }

    private fun bindRelationship(user: User) {
        // The user's own profile never shows subscription buttons.
        if (user.isMe) hideSubscribeButtons() else updateSubscriptionButtons(user.isFollow, user.isFollowPosts)
    }

    private fun hideProfileContent() {
        binding.layoutProfileHeader.content.visibility = GONE
        binding.layoutProfileHeader.profileNameTv.visibility = GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileMenuBtn.visibility = GONE
        binding.layoutToolbarContainer.layoutToolbarHiddenContainer.content.visibility = GONE
        hideSubscribeButtons()
    }

    private fun bindUserHeader(user: User, coins: Float) {
        bindRelationship(user)
        bindUserDetails(user, coins)
        // The banners are shown only on the user's own profile.
        binding.layoutProfileHeader.layoutProfileInfo.bannersLayout.visibility = if (user.isMe) VISIBLE else GONE
    }

    private fun bindBadges(userRole: Long) {
        binding.layoutProfileHeader.profileVerifiedBadge.visibility =
            if (UserRole.isVerified(userRole)) VISIBLE else GONE
        binding.layoutProfileHeader.profileAppAdminBadge.visibility =
            if (UserRole.isModerator(userRole)) VISIBLE else GONE
        binding.layoutProfileHeader.profileOldBadge.visibility =
            if (UserRole.isOld(userRole)) VISIBLE else GONE
        binding.layoutProfileHeader.profileAutoModer.visibility =
            if (UserRole.isAutoModerator(userRole)) VISIBLE else GONE
    }

    private fun bindReferral(referralCode: String, referralBonus: String) {
        // The referral banner is looked up by ID and rebound on every bind, so its click listeners
        // are replaced each time.
        val referral = findViewById<ReferralBannerView>(EditProfileIds.referralBanner)
        referral.setOnCopyCodeClickListener { onShareCodeClick() }
        val formattedText = formatReferralCode(referralCode)
        referral.showInvite(formattedText, referralBonus)
        referral.setOnClickListener { onReferralBannerClick() }
    }

    private fun updateSubscriptionButtons(isFollow: Boolean, isFollowPosts: Boolean) {
        // The posts subscription buttons show only while following. Exactly one of subscribe or
        // unsubscribe is visible, and at most one of the posts pair.
        binding.layoutToolbarContainer.layoutButtonsContainer.profileSubscribeBtn.visibility = if (!isFollow) VISIBLE else GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileUnsubscribeBtn.visibility =
            if (isFollow) VISIBLE else GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileSubscribePostsBtn.visibility =
            if (isFollow && !isFollowPosts) VISIBLE else GONE
        binding.layoutToolbarContainer.layoutButtonsContainer.profileUnsubscribePostsBtn.visibility =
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
        // The rating shows coins with one decimal place.
        val ratingText = NumberFormatter.formatDecimal(coins, 1)
        binding.layoutProfileHeader.layoutProfileInfo.ratingTv.text = ratingText
        // The level shown in the collapsed toolbar is a short count, matching the level text in
        // the expanded header.
        binding.layoutToolbarContainer.layoutToolbarHiddenContainer.hiddenLevelView.setLevel(formatShortCount(level, context))
    }

    private fun bindAvatarFrame(user: User) {
        binding.layoutProfileHeader.avatar.setAvatar(user.topFrameType, user.avatarPreviewUrl)
        binding.layoutToolbarContainer.layoutToolbarHiddenContainer.hiddenAvatar.setAvatar(user.topFrameType, user.avatarPreviewUrl)
    }

    private fun bindUserBalance(user: User) {
        binding.layoutProfileHeader.layoutProfileInfo.balanceTv.text = when {
            // The user's own profile shows the balance, while other profiles show the statistics
            // value in compact form.
            user.isMe -> formatShortCount(user.userBalance.value(), context)
            else -> formatCompact(user.userStatistics.value(), context)
        }
    }

    private fun bindRatingValue(score: Float) {
        binding.layoutProfileHeader.layoutProfileInfo.ratingValueTv.text = when (score) {
            // A zero score is written as "0.00" directly instead of going through the score
            // formatter.
            0F -> "0.00"
            else -> NumberFormatter.formatScore(context, score)
        }
    }

    private fun bindDescription(description: String) {
        binding.layoutProfileHeader.layoutProfileInfo.profileDescriptionTv.visibility =
            if (description.isEmpty()) GONE else VISIBLE
        binding.layoutProfileHeader.layoutProfileInfo.profileDescriptionTv.text = description
    }

    private fun bindLevel(level: Int) {
        binding.layoutProfileHeader.profileLevel.text =
            resources.getString(EditProfileStrings.levelFormat, formatShortCount(level, context))
    }

    private fun bindFollowedCount(followedCount: Int) {
        binding.layoutProfileHeader.layoutProfileInfo.followedCountTv.text = formatShortCount(followedCount, context)
    }

    private fun bindFollowedTagsCount(followedTagsCount: Int) {
        binding.layoutProfileHeader.layoutProfileInfo.followedTagsCountTv.text = formatShortCount(followedTagsCount, context)
    }

    private fun bindFollowersCount(followersCount: Int) {
        binding.layoutProfileHeader.layoutProfileInfo.followersCountTv.text = formatShortCount(followersCount, context)
    }

    private fun bindName(name: String) {
        binding.layoutProfileHeader.profileNameTv.text = name
        binding.layoutToolbarContainer.layoutToolbarHiddenContainer.hiddenNameTv.text = name
    }

    private fun bindStats(user: User, coins: Float) {
        bindRating(coins, user.level)
        bindUserBalance(user)
    }

    private fun setHiddenToolbarMarginIf(isBackVisible: Boolean) {
        if (isBackVisible) {
            val backButtonMarginLeft = resources.getDimensionPixelSize(EditProfileDimens.backButtonMargin)
            binding.layoutToolbarContainer.layoutToolbarHiddenContainer.content.setLeftMargin(backButtonMarginLeft)
        }
    }

    // Shows the collapsed toolbar content once the profile name has scrolled under the toolbar
    private fun updateToolbarState() {
        val toolbarBottom = binding.layoutToolbarContainer.content.height
        val nameYPosition = getScreenY(binding.layoutProfileHeader.profileNameTv)
        val isNameVisible = binding.layoutProfileHeader.profileNameTv.visibility == VISIBLE
        // The name counts as scrolled under once its screen Y is above the toolbar's bottom edge.
        // That edge is taken as the toolbar content height, so a toolbar of 56 px and a name at
        // y=40 fades in.
        val shouldFadeIn = toolbarBottom > nameYPosition

        if (toolbarHelper == null) {
            toolbarHelper = CyviVanController(
                binding.layoutToolbarContainer.content,
                binding.layoutToolbarContainer.layoutToolbarHiddenContainer.content
            )
            toolbarHelper?.setFadeInImmediately(shouldFadeIn)
        } else actionIfChanged(shouldFadeIn) {
            // The fade-in also requires the name to be visible. When profile content is hidden,
            // the collapsed toolbar fades out even after the name has scrolled past.
            if (shouldFadeIn && isNameVisible) toolbarHelper?.fadeIn()
            else toolbarHelper?.fadeOut()
        }
    }

    fun bindProfile(userProfileBundle: ProfileState) {
        updateBackButtonVisibility(userProfileBundle.isVisible)
        // A verified state replaces the whole header with the hidden layout. Only the back button
        // state is applied first, so the back button keeps reacting either way.
        if (userProfileBundle.isVerified) {
            hideProfileContent()
        } else {
            bindUserHeader(userProfileBundle.user, userProfileBundle.coins)
            // Referral, score and banner data are bound only for the user's own profile. For other
            // profiles those views keep whatever they last showed.
            if (userProfileBundle.user.isMe) {
                bindReferral(userProfileBundle.referralCode, userProfileBundle.referralCount)
                bindRatingValue(userProfileBundle.score)
                bindBalance(userProfileBundle.profileBanner)
            }
        }
    }
}
