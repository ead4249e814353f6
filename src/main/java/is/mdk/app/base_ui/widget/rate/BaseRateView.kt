/*
 * Base for like/dislike toggle widgets: a tap on either button computes the next vote, stores it
 * and then reports it to onRateButtonClickAction. Storing a vote in currentRateType re-runs the
 * subclass hook for that state, so subclasses only draw while the vote logic lives here.
 */
package `is`.mdk.app.base_ui.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.reaction.Rateable
import app.reaction.Vote
import app.view.setClickListenerWithDebounce

abstract class BaseRateView<T : Rateable>(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * State is updated before the listener runs, so the listener receives the new vote.
     */
    private val rateToggleAction: (Boolean) -> Unit = {
        setRateTypeState(it)
        onRateButtonClickAction(currentRateType)
    }

    protected var currentRateType: Vote = Vote.NO_RATE
        set(value) {
            field = value
            setViewState(value)
        }

    var onRateButtonClickAction: (Vote) -> Unit = DefaultRateClickAction

    init {
        init()
    }

    private fun init() {
        // Layout must be inflated before listeners attach, because the subclass buttons come from
        // it; both run during construction, before subclass fields are initialised.
        inflateLayout()
        setupClickListeners()
    }

    // Pressing the button of the vote already given clears it.
    private fun setRateTypeState(isRateUpvote: Boolean) {
        currentRateType = when(isRateUpvote) {
            true ->{
                // For example LIKE with an upvote becomes NO_RATE, while DISLIKE becomes LIKE.
                when(currentRateType) {
                    Vote.NO_RATE,
                    Vote.DISLIKE -> Vote.LIKE
                    else -> Vote.NO_RATE
                }
            }
            false -> when(currentRateType) {
                Vote.LIKE,
                Vote.NO_RATE -> Vote.DISLIKE
                else -> Vote.NO_RATE
            }
        }
    }

    private fun setViewState(rateType: Vote) {
        when(rateType) {
            Vote.NO_RATE -> onNoRateState()
            Vote.LIKE -> onLikeState()
            Vote.DISLIKE -> onDislikeState()
            else -> {}
        }
    }

    protected fun setupClickListeners() {
        // Clicks use a 500 ms debounce; a null button just gets no listener.
        getLikeButton()?.setClickListenerWithDebounce(500L, onClickAction = { rateToggleAction(true) })
        getDislikeButton()?.setClickListenerWithDebounce(500L, onClickAction = { rateToggleAction(false) })
    }

    protected abstract fun inflateLayout()

    protected abstract fun onNoRateState()

    protected abstract fun onLikeState()

    protected abstract fun onDislikeState()

    protected abstract fun getLikeButton(): View?

    protected abstract fun getDislikeButton(): View?
}
