/*
 * Drives the main bottom tab bar: each MainTab maps to one button from the inflated binding, and
 * clicks go through onTabSelectedAction, which decides whether the tab becomes selected. Assigning
 * selectedTabType, activeEvents or gamificationHintVisible calls refresh. refresh tints the
 * selected button with the accent color and starts its animation, tints the other tabs except
 * NEW_POST as inactive, then shows and tints the notification indicator from the event counts.
 */
package `is`.mdk.app.base_ui.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding4.ImageButtonBarBinding
import app.nav2.MainTab
import app.view.setTintRes
import app.viewext.setGoneIf
import domain.notification.ActiveEvents
import format.ColorRes

/**
 * Main screen bottom navigation bar widget.
 */
class BottomNavigationBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflates the button bar layout into this view; every button and the indicator are read from
     * this binding.
     */
    private val binding = ImageButtonBarBinding.inflate(LayoutInflater.from(context), this)

    var selectedTabType: MainTab = MainTab.FEED
        set(value) {
            field = value
            refresh()
        }

    var activeEvents: ActiveEvents = ActiveEvents()
        set(value) {
            field = value
            refresh()
        }

    private var gamificationHintVisible = false
        set(value) {
            field = value
            refresh()
        }

    /** Called by widget when the user selects a tab. If it returns true, the tab is selected
     * on screen. */
    var onTabSelectedAction: (tab: MainTab) -> Boolean = { false }

    /**
     * Property setters do not run for initial values, so refresh cannot be reached before this map
     * is assigned in init.
     */
    private lateinit var tabButtonsMap: HashMap<MainTab, ImageButton>

    init {

        // Tabs are paired with binding buttons by field name, not in field order; SEARCH uses
        // fifthButton and NEW_POST uses secondButton.
        tabButtonsMap = hashMapOf(
                Pair(MainTab.FEED, binding.firstButton),
                Pair(MainTab.SEARCH, binding.fifthButton),
                Pair(MainTab.NEW_POST, binding.secondButton),
                Pair(MainTab.NOTIFICATION, binding.thirdButton),
                Pair(MainTab.PROFILE, binding.fourthButton))

        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.bottomBarBackground))

        // Listeners are attached before the first refresh, and they rely on the map assigned just
        // above.
        setupTabClicks()

        // Initial render with FEED selected and empty ActiveEvents.
        refresh()
    }

    /**
     * Does nothing unless the button's drawable is Animatable.
     */
    private fun startTabAnimation(tab: MainTab) {
        (tabButtonsMap[tab]?.drawable as? Animatable)?.start()
    }

    private fun updateSelectedTab() {
        tabButtonsMap[selectedTabType]?.setColorFilter(ContextCompat.getColor(context, ColorRes.accent))
        startTabAnimation(selectedTabType)
    }

    private fun hideGamificationHint() {
        gamificationHintVisible = false
    }

    private fun setupTabClicks() {
        tabButtonsMap.forEach {
            it.value.setOnClickListener { view -> onTabClicked(it.key, view) }
        }
    }

    private fun onTabClicked(tab: MainTab, view: View) {
        // The tab changes only when the callback returns true; the default callback returns false,
        // so nothing is selected until it is replaced.
        if (onTabSelectedAction(tab)) {
            selectedTabType = tab
        }

        // A PROFILE click hides the hint even when the callback rejects the selection.
        if (tab == MainTab.PROFILE) {
            hideGamificationHint()
        }

    }

    private fun hasNotifications(): Boolean = activeEvents.notificationsCount > 0 || activeEvents.followingNotificationsCount > 0

    /**
     * NEW_POST is skipped so the icon set by setPostIcon, whose filter is cleared, never gets the
     * inactive tint.
     */
    private fun tintInactiveTabs() {
        (tabButtonsMap
                .keys
                .filter { it != selectedTabType && it != MainTab.NEW_POST})
                .forEach { tab -> tab
                    .let { tabButtonsMap[it] }
                    ?.setColorFilter(ContextCompat.getColor(context, ColorRes.inactiveTab))
                }
    }

    private fun refresh() {
        refreshTabs()
        updateNotificationIndicator()
    }

    private fun updateNotificationIndicator() {

        val notificationIndicator = binding.imageView
        // Hidden when neither count is above zero.
        notificationIndicator.setGoneIf(!hasNotifications())
        notificationIndicator.setTintRes(notificationIndicatorTintRes())
    }

    /**
     * The regular notification color applies whenever notificationsCount is nonzero; with
     * notificationsCount 0 and followingNotificationsCount 3, the following color is used.
     */
    private fun notificationIndicatorTintRes(): Int = when {

        activeEvents.notificationsCount != 0 -> ColorRes.notificationIndicator
        activeEvents.followingNotificationsCount > 0 -> ColorRes.followingNotificationIndicator
        else -> ColorRes.notificationIndicator
    }

    private fun refreshTabs() {

        // When NEW_POST is selected the tab tints stay as they were, so the previously selected
        // tab keeps the accent color.
        if (selectedTabType == MainTab.NEW_POST) return

        updateSelectedTab()
        tintInactiveTabs()
    }

    fun setPostIcon(iconRes: Int) {
        val addButton = binding.secondButton
        // The filter is cleared so the new icon keeps its own colors.
        addButton.clearColorFilter()
        addButton.setImageResource(iconRes)
    }
}
