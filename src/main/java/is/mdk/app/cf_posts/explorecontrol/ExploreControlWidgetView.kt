/*
 * Shows the current feed sort and column layout as two buttons and forwards taps on them to
 * callbacks the owner sets. Owners push state through setSortType and setLayoutType, which map
 * each value to a string and a drawable. Icon updates go through actionIfChanged, keyed by the
 * value; inside it, a view with a non-null tag gets a shrink, swap and grow animation instead of
 * an instant swap. The presenter list is empty, so the view holds no presenter logic of its own.
 */
package `is`.mdk.app.cf_posts.explorecontrol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.analytics2.ColumnLayout
import configurator.WidgetConfigurator as ViewConfigurator
import mvp.MvpView
import ru.surfstudio.android.core.mvp.presenter.CorePresenter
import databinding.ExploreControlWidgetBinding
import values.AppDependencies
import app.feed.model.FeedTab
import app.resource.CarouselStrings
import app.resource.PinIcon
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView
import app.viewext.actionIfChanged
import kotlin.math.roundToLong

class ExploreControlWidgetView(
    context: Context,
    attributeSet: AttributeSet
) : CoreFrameLayoutView(context, attributeSet), MvpView {

    private val binding = ExploreControlWidgetBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Both actions are nullable and unset by default, so taps before the owner assigns them do
     * nothing; the listeners bound in init read the current value on each click.
     */
    var onSortTypeClickedAction: (() -> Unit)? = null
    var onLayoutTypeClickedAction: (() -> Unit)? = null

    init {
        bindClickListeners()
    }

    // Configurator registered for this widget class
    override fun createConfigurator(): ViewConfigurator<*, *> {
        // The configurator comes from the app-wide widget factory, looked up by this class.
        return AppDependencies.widgetScreenFactory().invoke(ExploreControlWidgetView::class)
    }

    override fun getName(): String {
        return "ExploreControlWidgetView"
    }

    override fun getPresenters(): Array<CorePresenter<*>> {
        return arrayOf()
    }

    private fun bindClickListeners() {
        binding.apply {
            sortsButton.setOnClickListener(this@ExploreControlWidgetView::onSortClick)
            layoutButton.setOnClickListener(this@ExploreControlWidgetView::onLayoutClick)
        }
    }

    private fun onSortClick(v: View) {
        onSortTypeClickedAction?.invoke()
    }

    private fun onLayoutClick(v: View) {
        onLayoutTypeClickedAction?.invoke()
    }

    fun setLayoutType(newLayoutType: ColumnLayout) {
        showLayoutType(newLayoutType)
    }

    fun setSortType(newSortType: FeedTab) {
        showSortType(newSortType)
    }

    private fun showSortType(sortType: FeedTab) {
        // The when has no else branch, so adding a FeedTab value fails compilation until it is
        // mapped here; all TOP_ variants share the top icon and differ only in text.
        val (textRes, iconRes) = when (sortType) {
            FeedTab.HOT -> CarouselStrings.sortHot to PinIcon.sortHot
            FeedTab.NEW -> CarouselStrings.sortNew to PinIcon.sortNew
            FeedTab.TOP -> CarouselStrings.sortTop to PinIcon.sortTop
            FeedTab.TOP_DAY -> CarouselStrings.sortTopDay to PinIcon.sortTop
            FeedTab.TOP_WEEK -> CarouselStrings.sortTopWeek to PinIcon.sortTop
            FeedTab.TOP_MONTH -> CarouselStrings.sortTopMonth to PinIcon.sortTop
            FeedTab.TOP_ALL -> CarouselStrings.sortTopAll to PinIcon.sortTop
            FeedTab.COMPLAINTS -> CarouselStrings.sortComplaints to PinIcon.sortComplaints
            FeedTab.INTERESTING -> CarouselStrings.sortInteresting to PinIcon.sortInteresting
        }

        // Text is set on every call, while the icon change below goes through actionIfChanged
        // keyed by the tab id.
        binding.sortsButtonText.setText(textRes)

        binding.sortsIcon.actionIfChanged(sortType.id) {
            if (tag == null) setImageResource(iconRes)
            else animateIconSwap(this, iconRes)
        }
    }

    private fun showLayoutType(layoutType: ColumnLayout) {
        val iconRes = when (layoutType) {
            ColumnLayout.ONE_COLUMN -> PinIcon.oneColumn
            ColumnLayout.TWO_COLUMNS -> PinIcon.twoColumns
        }

        // Uses analyticsValue as the actionIfChanged key, as the sort icon uses the tab id.
        binding.layoutButton.actionIfChanged(layoutType.analyticsValue) {
            if (tag == null) setImageResource(iconRes)
            else animateIconSwap(this, iconRes)
        }
    }

    private fun animateIconSwap(iconImageView: ImageView, @DrawableRes iconRes: Int) {
        // Duration scales with the current scaleX so the shrink runs at a constant speed: from
        // full size it takes 100 ms, but if a swap arrives while the icon is at scaleX 0.5 partway
        // through growing, the shrink takes 50 ms.
        val animDuration = ICON_ANIMATION_DURATION * iconImageView.scaleX
        iconImageView.clearAnimation()
        // withEndAction runs only when the shrink completes normally, so the new drawable is set
        // while the icon is at zero scale, and the grow starts from there.
        iconImageView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(animDuration.roundToLong())
            .withEndAction { setIconAndGrow(iconImageView, iconRes) }
            .start()
    }

    /**
     * Always grows from the current scale to 1 over the full 100 ms.
     */
    private fun setIconAndGrow(iconImageView: ImageView, iconRes: Int) {
        iconImageView.setImageResource(iconRes)
        iconImageView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(ICON_ANIMATION_DURATION)
            .start()
    }

    private companion object {
        const val ICON_ANIMATION_DURATION = 100L
    }
}
