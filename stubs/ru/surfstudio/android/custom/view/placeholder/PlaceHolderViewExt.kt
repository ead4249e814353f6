// Stand-in for Surf's custom-view library (ru.surfstudio.android.custom.view.placeholder): a placeholder over a screen's content showing loading, empty, error, no-internet and not-found states.
package ru.surfstudio.android.custom.view.placeholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * NONE hides the view; MAIN_LOADING covers the content with a progress; TRANSPARENT_LOADING shows
 * a progress over the visible content; the other states show a message and a button that calls
 * the button lambda with the current state.
 */
open class PlaceHolderViewExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { NONE, MAIN_LOADING, TRANSPARENT_LOADING, EMPTY, ERROR, NOT_FOUND, NO_INTERNET }

    var state: State = State.NONE
        private set

    private var buttonLambda: ((State) -> Unit)? = null
    private val coverBackground: Drawable = background ?: ColorDrawable(Color.WHITE)
    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val button = Button(context)
    private val messageBlock = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(message)
        addView(button)
    }
    private val texts = mutableMapOf(
        State.EMPTY to ("Nothing here yet" to "Refresh"),
        State.ERROR to ("Something went wrong" to "Retry"),
        State.NOT_FOUND to ("Not found" to "Back"),
        State.NO_INTERNET to ("No internet connection" to "Retry"),
    )

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageBlock, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        button.setOnClickListener { buttonLambda?.invoke(state) }
        isClickable = true
        render(State.NONE)
    }

    fun setButtonLambda(lambda: ((State) -> Unit)?) {
        buttonLambda = lambda
    }

    /** Message and button text shown for a state. */
    fun setStateTexts(state: State, message: CharSequence, buttonText: CharSequence) {
        texts[state] = message.toString() to buttonText.toString()
        if (this.state == state) render(state)
    }

    fun setNone() = render(State.NONE)
    fun setMainLoading() = render(State.MAIN_LOADING)
    fun setTransparentLoading() = render(State.TRANSPARENT_LOADING)
    fun setEmpty() = render(State.EMPTY)
    fun setError() = render(State.ERROR)
    fun setNotFound() = render(State.NOT_FOUND)
    fun setNoInternet() = render(State.NO_INTERNET)

    private fun render(newState: State) {
        state = newState
        visibility = if (newState == State.NONE) View.GONE else View.VISIBLE
        background = if (newState == State.TRANSPARENT_LOADING) null else coverBackground
        val loading = newState == State.MAIN_LOADING || newState == State.TRANSPARENT_LOADING
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        val text = texts[newState]
        messageBlock.visibility = if (text != null) View.VISIBLE else View.GONE
        if (text != null) {
            message.text = text.first
            button.text = text.second
            button.visibility = if (buttonLambda != null) View.VISIBLE else View.GONE
        }
    }
}
