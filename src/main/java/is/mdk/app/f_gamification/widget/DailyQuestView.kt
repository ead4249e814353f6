/*
 * Shows one daily quest as a row: title, body and progress text, a progress star, a star
 * background and an approved icon, with visibility, opacity and star text chosen from the quest's
 * status. bind runs the item through the status, text and progress helpers, wires the click, and
 * for a completed item starts the approval sequence. That sequence fades the star out, fades the
 * approved icon in, and later calls the completion callback. Three ValueAnimator fields hold a
 * repeating pulse for DONE quests and two one-shot fades. They are dropped on detach and rebuilt
 * on attach, and pulseRequested carries the wanted pulse state across that gap.
 */
package `is`.mdk.app.f_gamification.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dailyquests.ColorResourceIds
import app.dailyquests.DimenResourceIds
import app.dailyquests.IdResourceIds
import app.dailyquests.LayoutResourceIds
import dailyquests.StringResourceIds
import app.dailyquests2.DailyQuestItem
import app.gamification.PeakInterpolator
import dailyquest.DailyQuest
import dailyquest.DailyQuestStatus
import `is`.mdk.app.base_ui.widget.gamification.ProgressStarView
import `is`.mdk.app.base_ui.widget.gamification.StarBackgroundView

internal class DailyQuestView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : LinearLayout(
            context,
            attrs,
        ) {
        // Called with the item from the latest bind when the inner container is clicked; bind
        // enables the container only for DONE quests.
        var onDailyQuestClickAction: (DailyQuestItem) -> Unit = DefaultClickAction
        // Called with the item of a completed bind through postDelayed, 750 ms after the approval
        // sequence starts.
        var onDailyQuestAnimationComplete: (DailyQuestItem) -> Unit = DefaultAnimationCompleteAction

        // These initializers run before init inflates the layout, so the child fields are not yet
        // set; the listeners read them only when an animation fires.
        private var pulseAnimator: ValueAnimator? = createPulseAnimator()
        private var fadeOutAnimator: ValueAnimator? = createFadeOutAnimator()
        private var fadeInAnimator: ValueAnimator? = createFadeInAnimator()
        // Holds the last value given to togglePulse, so onAttachedToWindow can restore the pulse
        // after rebuilding the animators.
        private var pulseRequested = false

        init {
            // Inflates into this view itself, so the findViewById fields below work only because
            // Kotlin runs initializers in textual order, after this block.
            inflate(context, LayoutResourceIds.view_daily_quest, this)
            isFocusable = true
            isClickable = true
            isFocusableInTouchMode = true
        }

        private val container: LinearLayout = findViewById(IdResourceIds.daily_quest_container)
        private val titleView: TextView = findViewById(IdResourceIds.daily_quest_title_tv)
        private val bodyView: TextView = findViewById(IdResourceIds.daily_quest_body_tv)
        private val progressView: TextView = findViewById(IdResourceIds.daily_quest_progress_tv)
        private val approvedIcon: ImageView = findViewById(IdResourceIds.daily_quest_approved_iv)
        private val progressStar: ProgressStarView = findViewById(IdResourceIds.daily_quest_pv)
        private val starBackground: StarBackgroundView = findViewById(IdResourceIds.daily_quest_star_bgv)

        // bindStatus runs first because it resets the star's alpha, scale and pulse; the approval
        // sequence then starts from that reset state and hides the star background that bindStatus
        // may have shown.
        fun bind(dailyQuestUi: DailyQuestItem) {
            val dailyQuest = dailyQuestUi.dailyQuest

            bindStatus(dailyQuest)
            bindTitleAndBody(dailyQuest)
            bindProgress(dailyQuest)
            setOnClickListener(dailyQuestUi)

            if (dailyQuestUi.completed) {
                playApprovalAnimation(dailyQuestUi)
            }
        }

        override fun onAttachedToWindow() {
            // Animators are released on detach and recreated on the next attach.
            if (pulseAnimator === null) {
                pulseAnimator = createPulseAnimator()
                fadeOutAnimator = createFadeOutAnimator()
                fadeInAnimator = createFadeInAnimator()
                // While detached, togglePulse finds a null animator and does nothing, so the pulse
                // a bind requested in that time starts here.
                togglePulse(pulseRequested)
            }
            super.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            // Only the pulse is cancelled, since it repeats forever; all three animators lose
            // their listeners before the fields are cleared.
            with(pulseAnimator) {
                this?.cancel()
                this?.removeAllUpdateListeners()
                this?.removeAllListeners()
            }
            with(fadeOutAnimator) {
                this?.removeAllUpdateListeners()
                this?.removeAllListeners()
            }
            with(fadeInAnimator) {
                this?.removeAllUpdateListeners()
                this?.removeAllListeners()
            }

            pulseAnimator = null
            fadeOutAnimator = null
            fadeInAnimator = null

            super.onDetachedFromWindow()
        }

        private fun bindStatus(dailyQuest: DailyQuest) {
            // Any status other than APPROVED or DONE leaves both false: the star shows, the
            // background is hidden, there is no pulse and opacity is full.
            val isApproved = dailyQuest.status == DailyQuestStatus.APPROVED
            val isDone = dailyQuest.status == DailyQuestStatus.DONE

            approvedIcon.visibility = if (isApproved) View.VISIBLE else View.GONE
            progressStar.visibility = if (!isApproved) View.VISIBLE else View.GONE
            starBackground.visibility = if (!isDone) View.GONE else View.VISIBLE
            // Undoes alpha and scale left by an earlier fade-out or pulse on this view before the
            // new status is applied.
            progressStar.alpha = 1f
            progressStar.scaleX = 1f
            progressStar.scaleY = 1f
            togglePulse(isDone)
            // APPROVED rows are drawn at 0.5 alpha on the container and each text view; every
            // other status uses 1.
            val transparency = if (isApproved) QUEST_TRANSPARENCY else QUEST_NO_TRANSPARENCY
            container.alpha = transparency
            titleView.alpha = transparency
            bodyView.alpha = transparency
            progressView.alpha = transparency
        }

        private fun bindTitleAndBody(dailyQuest: DailyQuest) {
            titleView.text = dailyQuest.title
            bodyView.text = dailyQuest.body
        }

        private fun bindProgress(dailyQuest: DailyQuest) {
            // Formats current progress before max progress, for example 3 and 5 for a quest three
            // steps into five.
            progressView.text =
                resources.getString(
                    StringResourceIds.daily_quest_progress,
                    dailyQuest.currentProgress,
                    dailyQuest.maxProgress,
                )
            progressStar.text =
                resources.getString(
                    StringResourceIds.daily_quest_value,
                    dailyQuest.value,
                )

            setStarTextColor(dailyQuest)
            setStarTextSize(dailyQuest)

            progressStar.maxProgress = dailyQuest.maxProgress
            progressStar.currentProgress = dailyQuest.currentProgress
        }

        private fun setOnClickListener(dailyQuestUi: DailyQuestItem) {
            // The listener is replaced on every bind, so a click always reports the item bound
            // last.
            container.isEnabled = dailyQuestUi.dailyQuest.status == DailyQuestStatus.DONE
            container.setOnClickListener { runClickAction(dailyQuestUi) }
        }

        private fun setStarTextColor(dailyQuest: DailyQuest) {
            progressStar.textColor = (
                if (dailyQuest.status == DailyQuestStatus.DONE) {
                    ContextCompat.getColor(context, ColorResourceIds.daily_quest_star_text_done)
                } else {
                    ContextCompat.getColor(context, ColorResourceIds.daily_quest_star_text)
                }
            )
        }

        // A value of 100 or more uses the large-value size for any status, and the 1000 step picks
        // that same size. Below 100, DONE uses the done size and other statuses use the normal
        // size. So 250 gets the large size, and 40 on a DONE quest gets the done size. The pixel
        // offset is an int that is converted to float.
        private fun setStarTextSize(dailyQuest: DailyQuest) {
            progressStar.textSize = (
                if (dailyQuest.status != DailyQuestStatus.DONE) {
                    when {
                        dailyQuest.value >= TEXT_SIZE_STEP_3 -> {
                            resources.getDimensionPixelOffset(
                                DimenResourceIds.daily_quest_star_text_size_large_value,
                            )
                        }
                        dailyQuest.value >= TEXT_SIZE_STEP_2 -> {
                            resources.getDimensionPixelOffset(
                                DimenResourceIds.daily_quest_star_text_size_large_value,
                            )
                        }
                        else -> {
                            resources.getDimensionPixelOffset(
                                DimenResourceIds.daily_quest_star_text_size,
                            )
                        }
                    }
                } else {
                    when {
                        dailyQuest.value >= TEXT_SIZE_STEP_3 -> {
                            resources.getDimensionPixelOffset(
                                DimenResourceIds.daily_quest_star_text_size_large_value,
                            )
                        }
                        dailyQuest.value >= TEXT_SIZE_STEP_2 -> {
                            resources.getDimensionPixelOffset(
                                DimenResourceIds.daily_quest_star_text_size_large_value,
                            )
                        }
                        else -> {
                            resources.getDimensionPixelOffset(
                                DimenResourceIds.daily_quest_star_text_size_done,
                            )
                        }
                    }
                }
            ).toFloat()
        }

        private fun runClickAction(dailyQuestUi: DailyQuestItem) {
            onDailyQuestClickAction(dailyQuestUi)
        }

        // Timeline: the fade-out runs from 140 to 450 ms, the fade-in from 420 to 700 ms, and the
        // completion callback fires at 750 ms, after both have ended. The two fades overlap from
        // 420 to 450 ms.
        private fun playApprovalAnimation(dailyQuestUi: DailyQuestItem) {
            starBackground.visibility = View.GONE
            fadeOutAnimator?.start()
            fadeInAnimator?.start()
            postDelayed(
                { runAnimationComplete(dailyQuestUi) },
                QUEST_APPROVAL_PERSIST_DURATION,
            )
        }

        private fun runAnimationComplete(dailyQuestUi: DailyQuestItem) {
            onDailyQuestAnimationComplete(dailyQuestUi)
        }

        private fun createFadeOutAnimator(): ValueAnimator =
            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = QUEST_APPROVAL_FADEOUT_DURATION
                startDelay = QUEST_APPROVAL_FADEOUT_DELAY
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // GONE rather than invisible, so the faded star no longer takes up
                            // layout space.
                            progressStar.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
                addUpdateListener { onStarFadeUpdate(it) }
            }

        private fun onStarFadeUpdate(valueAnimator: ValueAnimator) {
            // One value drives alpha and both scales, so the star shrinks as it fades from 1 to 0.
            val scale = valueAnimator.animatedValue as Float
            progressStar.apply {
                alpha = scale
                scaleX = scale
                scaleY = scale
            }
        }

        private fun createPulseAnimator(): ValueAnimator =
            ValueAnimator.ofFloat(0.01f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration = DONE_QUEST_PULSE_DURATION.toLong()
                interpolator = PeakInterpolator(
                    0.1875f,
                    0.9f,
                    1.0f,
                )
                addUpdateListener { onPulseUpdate(it) }
            }

        private fun onPulseUpdate(valueAnimator: ValueAnimator) {
            val scale = valueAnimator.animatedValue as Float

            progressStar.apply {
                scaleX = scale
                scaleY = scale
            }
        }

        // Cancelling leaves the star at the scale of its last update; bindStatus sets the scale to
        // 1 just before calling this.
        private fun togglePulse(value: Boolean) {
            pulseRequested = value
            if (value) {
                // This skips a started pulse, so rebinding a DONE quest does not restart the cycle
                // from the beginning. Once detach has nulled the animator, the next attach starts it.
                if (pulseAnimator?.isStarted == false) {
                    pulseAnimator?.start()
                }
            } else {
                pulseAnimator?.cancel()
            }
        }

        private fun createFadeInAnimator(): ValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = QUEST_APPROVAL_APPEAR_DURATION
                startDelay = QUEST_APPROVAL_APPEAR_DELAY
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The icon becomes visible here even if bindStatus hid it for a
                            // non-APPROVED status, and it starts from the fade-in's initial value
                            // of 0.
                            approvedIcon.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
                addUpdateListener { onApprovedIconFadeUpdate(it) }
            }

        private fun onApprovedIconFadeUpdate(valueAnimator: ValueAnimator) {
            // Alpha and scale share the value, so the icon grows from nothing to full size while
            // it appears.
            val scale = valueAnimator.animatedValue as Float
            approvedIcon.apply {
                alpha = scale
                scaleX = scale
                scaleY = scale
            }
        }

        // Named no-op objects give both callbacks a non-null default, so the view works before any
        // caller sets them.
        private object DefaultClickAction : (DailyQuestItem) -> Unit {
            override fun invoke(item: DailyQuestItem) = Unit
        }

        private object DefaultAnimationCompleteAction : (DailyQuestItem) -> Unit {
            override fun invoke(item: DailyQuestItem) = Unit
        }
    }

/**
 * 750 ms, which is later than the fade-in's end at 700 ms.
 */
private const val QUEST_APPROVAL_PERSIST_DURATION = 250L * 3L

private const val QUEST_APPROVAL_FADEOUT_DURATION = 310L
private const val QUEST_APPROVAL_FADEOUT_DELAY = 140L

private const val QUEST_APPROVAL_APPEAR_DURATION = 280L
/**
 * The fade-in starts at 420 ms, while the fade-out is still running until 450 ms.
 */
private const val QUEST_APPROVAL_APPEAR_DELAY = QUEST_APPROVAL_FADEOUT_DELAY * 3L

private const val DONE_QUEST_PULSE_DURATION = 1600

/**
 * Value thresholds for setStarTextSize: 100 and up switches to the large-value size.
 */
private const val TEXT_SIZE_STEP_2 = 100
private const val TEXT_SIZE_STEP_3 = 1000

/**
 * Alpha used for APPROVED quests in bindStatus.
 */
private const val QUEST_TRANSPARENCY = 0.5f
private const val QUEST_NO_TRANSPARENCY = 1f
