/*
 * Shows a rocket dialog whose title, subtitle and action button replace '!' characters in their
 * text with inline icons drawn near the text baseline. A presenter from the app's presenter
 * factory pushes a RocketScreenModel into bindScreenModel, which formats the prices into the
 * binding. Button clicks go to callbacks set by the caller. The binding exists only between
 * onCreateView and onDestroyView.
 */
package rocket

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.R
import app.binding4.ConstraintButtonsBinding
import androidx.core.os.bundleOf
import values.AppDependencies
import dialog.BaseDialogView
import presenter.BaseFragmentPresenter

class RocketDialogFragment : BaseDialogView() {

    lateinit var presenter: RocketDialogPresenter

    private var _binding: ConstraintButtonsBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * Defaults to a no-op, so a click before a callback is set does nothing rather than failing.
     */
    private var onPrimaryClick: () -> Unit = {}
    private var onSecondaryClick: () -> Unit = {}

    override fun getPresenters() = arrayOf(presenter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ConstraintButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Puts both rewards into the title and the price into the action button; it reads binding, so
     * it must only run while the view exists.
     */
    fun bindScreenModel(screenModel: RocketScreenModel) {
        screenModel.prices.apply {
            showPrices(userReward, modReward)
            showPrice(price)
        }
    }

    /**
     * Only stores the callback; the listener set in onViewCreated reads this property at click
     * time, so a callback set later still takes effect.
     */
    fun setOnPrimaryClick(onPrimaryClick: () -> Unit) {
        this.onPrimaryClick = onPrimaryClick
    }

    fun setOnSecondaryClick(onSecondaryClick: () -> Unit) {
        this.onSecondaryClick = onSecondaryClick
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDialogShown(savedInstanceState: Bundle?, isRestored: Boolean) {
        super.onDialogShown(savedInstanceState, isRestored)

        // Example: a 1080-pixel-wide screen gives a dialog 864 pixels wide, with height following
        // its content.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        binding.dialogView.layoutParams =
            binding.dialogView.layoutParams.apply {
                this.width = width
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuButton.setOnClickListener {
            onPrimaryClick()
        }
        binding.actionButton.setOnClickListener {
            onSecondaryClick()
        }

        // Runs after the binding is inflated, replacing the first '!' of the subtitle with the
        // rocket icon.
        highlightExclamation()
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        val presenterFactory = AppDependencies.presenterFactory()
        val activityBundle = arguments ?: bundleOf()
        return presenterFactory(
            activityBundle,
            RocketDialogFragment::class
        ) as BaseFragmentPresenter<*, *>
    }

    override fun getScreenName(): String = "RocketDialogFragment"

    /**
     * Image span that places its drawable from the line bottom, lifted by the font descent divided
     * by alignmentFactor.
     */
    private class BaselineImageSpan(
        context: Context,
        resId: Int,
        private val alignmentFactor: Int,
    ) : ImageSpan(context, resId) {
        override fun draw(
            canvas: Canvas, text: CharSequence?,
            start: Int, end: Int, x: Float,
            top: Int, y: Int, bottom: Int, paint: Paint,
        ) {
            val drawable = getDrawable()
            canvas.save()
            // Integer division: with bottom 60, drawable bottom 40, descent 9 and factor 2,
            // descent/2 is 4, so the image is drawn at y 16; factor 3 lifts it by 3 instead,
            // giving 17.
            val transY = bottom - drawable.bounds.bottom - paint.fontMetricsInt.descent / alignmentFactor
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    private fun highlightExclamation() {
        val subtitle = binding.subtitleText.text
        val startIndex = subtitle.indexOf("!")
        val spannable = SpannableStringBuilder(subtitle).setBaselineImageSpan(
            startIndex = startIndex,
            endIndex = startIndex + 1,
            resId = R.drawable.ic_rocket_subtitle,
            alignmentFactor = 2
        )
        binding.subtitleText.text = spannable
    }

    private fun showPrice(price: Double) {
        val format = formatPrice(price)
        val title = getString(R.string.rocket_price_text, format)
        // The icon replaces the first '!' of the formatted string and covers exactly that one
        // character.
        val imgIndex = title.indexOf("!")
        val spannable = SpannableStringBuilder(title).setBaselineImageSpan(
            startIndex = imgIndex,
            endIndex = imgIndex + 1,
            resId = R.drawable.ic_rocket_price,
            alignmentFactor = 3
        )
        binding.actionButton.text = spannable
    }

    private fun showPrices(reward1: Double, reward2: Double) {
        val priceTemplate = getString(
            R.string.rocket_rewards_text,
            formatPrice(reward1),
            formatPrice(reward2)
        )

        // Collects the index of every '!' by resuming each search one past the previous hit.
        val imgSpanPositions = mutableListOf<Int>()
        var lastIndex = 0
        var searchIndex = priceTemplate.indexOf("!")
        while (searchIndex >= 0) {
            imgSpanPositions.add(searchIndex)
            lastIndex = searchIndex + 1
            searchIndex = priceTemplate.indexOf("!", lastIndex)
        }

        val spannable = SpannableString(priceTemplate)

        // Only the first two markers get icons, so the rewards string must contain at least two
        // '!' or indexing fails.
        spannable.setBaselineImageSpan(
            startIndex = imgSpanPositions[0],
            endIndex = imgSpanPositions[0] + 1,
            resId = R.drawable.ic_rocket_price,
            alignmentFactor = 3
        )

        spannable.setBaselineImageSpan(
            startIndex = imgSpanPositions[1],
            endIndex = imgSpanPositions[1] + 1,
            resId = R.drawable.ic_rocket_price,
            alignmentFactor = 3
        )

        binding.titleText.text = spannable
    }

    // Whole prices are shown without a fractional part
    private fun formatPrice(price: Double) = when {
        // Example: 12.5 is shown as "12.5" and 50.0 as "50".
        price % 1 != 0.0 -> price.toString()
        else -> price.toInt().toString()
    }

    private fun Spannable.setBaselineImageSpan(
        startIndex: Int,
        endIndex: Int,
        @DrawableRes resId: Int,
        alignmentFactor: Int,
    ): Spannable {
        // requireContext means the fragment must be attached whenever a span is created.
        val imgSpan = BaselineImageSpan(requireContext(), resId, alignmentFactor)
        setSpan(imgSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
