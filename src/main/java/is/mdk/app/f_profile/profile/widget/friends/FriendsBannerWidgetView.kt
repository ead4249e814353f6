/*
 * Renders the friends banner from a FriendsBannerState. The subtitle shows one message chosen by
 * priority: the new-friends count, then the reward amount, then the default text. The star icon is
 * visible only when there is a reward, and the count label shows the size of the invited list. The
 * injected presenter is returned from getPresenters, and the configurator comes from
 * AppDependencies.
 */
package `is`.mdk.app.f_profile.profile.widget.friends

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import values.AppDependencies
import `is`.mdk.app.f_profile.profile.widget.base.ProfileWidgetView
import res.R
import strings.SPACE
import configurator.WidgetConfigurator as WidgetPresenter

class FriendsBannerWidgetView(context: Context, attrs: AttributeSet?)
    : ProfileWidgetView<FriendsBannerState>(context, attrs) {

    lateinit var presenter: FriendsBannerPresenter

    /**
     * Each access calls findViewById again, and the result is not cached.
     */
    private val friendsBannerRewardStarView: ImageView
        get() = findViewById(R.id.friends_banner_reward_star_view)

    private val friendsBannerSubtitleTextView: TextView
        get() = findViewById(R.id.friends_banner_subtitle_tv)

    private val profileBannerCountTextView: TextView
        get() = findViewById(R.id.profile_banner_count_tv)

    private val profileBannerTitleTextView: TextView
        get() = findViewById(R.id.profile_banner_title_tv)

    /**
     * Built once per view instance and reused as the prefix each time reward text is rendered.
     */
    private val subtitleString = SpannableString(resources.getString(R.string.friends_banner_reward_subtitle_text))
    private val rewardSpan = TextAppearanceSpan(context, R.style.action)


    override fun getBottomLayoutRes(): Int {
        return R.layout.friends_banner_bottom_layout
    }

    override fun renderContent(sm: FriendsBannerState) {
        // When there are neither friends nor a reward, all compound drawables are removed from the
        // subtitle.
        if (!sm.hasFriendsOrReward) {
            friendsBannerSubtitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        val message: CharSequence
        // Example: with friendsCount 3 and rewardAmount 10f, the plural friends message wins, but
        // the star still shows because hasReward is true.
        message = if (sm.hasFriends()) {
            val friends = sm.friendsCount
            // friends is passed twice: once to pick the plural form and once as the format
            // argument.
            resources.getQuantityString(R.plurals.friends_count, friends, friends)
        } else if (sm.hasReward()) {
            buildRewardText(sm.rewardAmount)
        } else {
            resources.getString(
                R.string.friends_banner_default_subtitle_text
            )
        }

        friendsBannerRewardStarView.visibility = if (!sm.hasReward()) View.GONE else View.VISIBLE
        friendsBannerSubtitleTextView.text = message
        // The size of the invited list, not friendsCount, so this number can differ from the count
        // in the subtitle.
        profileBannerCountTextView.text = sm.friendsListSize().toString()
    }

    private fun buildRewardText(rewardAmount: Float): CharSequence {
        // Float.toString keeps a decimal part, so 10f renders as "10.0".
        val rewardText = rewardAmount.toString()
        val rewardString =
            SpannableString(rewardText).apply {
                // The span covers the whole amount, so only the number gets the action text
                // appearance and the prefix does not.
                setSpan(
                    rewardSpan,
                    0,
                    rewardText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        // Two SPACE values separate the prefix from the styled amount.
        return TextUtils.concat(
            subtitleString,
            SPACE,
            SPACE,
            rewardString
        )
    }

    override fun createConfigurator(): WidgetPresenter<*, *> {
        // An unchecked cast that throws ClassCastException if the factory returns a different
        // type.
        return AppDependencies.widgetPresenterFactory(FriendsBannerWidgetView::class) as WidgetPresenter<*, *>
    }

    override fun getName(): String {
        return "FriendsBannerWidgetView"
    }

    override fun getPresenters(): Array<FriendsBannerPresenter> {
        return arrayOf(presenter)
    }
}
