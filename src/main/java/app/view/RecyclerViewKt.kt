package app.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.scroll.ScrollState
import app.scroll.VisibleRangeTracker

/**
 * Установка слушателя изменения видимых элементов списка
 *
 * @param visibleRangeChangeListener изменение видимых элементов
 *
 * @see VisibleRangeTracker
 */
fun RecyclerView.observeVisibleRange(
    visibleRangeChangeListener: (range: List<Int>) -> Unit
) {
    // Only items that are fully on screen are reported to the listener.
    VisibleRangeTracker(
        recyclerView = this,
        showEdges = true
    ).setOnRangeChanged(visibleRangeChangeListener)
}

/**
 * Установка слушателя изменения всех видимых элементов списка
 *
 * @param visibleRangeChangeListener изменение всех видимых элементов
 *
 * @see VisibleRangeTracker
 */
fun RecyclerView.observeVisibleRangeAll(
    visibleRangeChangeListener: (range: List<Int>) -> Unit
) {
    // Partly visible items are reported too, unlike observeVisibleRange.
    VisibleRangeTracker(
        recyclerView = this,
        showEdges = false
    ).setOnRangeChanged(visibleRangeChangeListener)
}

/**
 * Получение цвета из ресурсов
 */
fun RecyclerView.ViewHolder.getColor(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(itemView.context, colorRes)

/**
 * Получение контекста
 */
fun RecyclerView.ViewHolder.getContext(): Context =
    itemView.context

/**
 * Получение ресурсов
 */
fun RecyclerView.ViewHolder.getDimensionPixelSize(@DimenRes dimenRes: Int): Int =
    itemView.resources.getDimensionPixelSize(dimenRes)

/**
 * Получение метрики экрана в px для пересчета px в dp
 */
fun RecyclerView.ViewHolder.getDisplayMetrics2(): DisplayMetrics =
    itemView.resources.displayMetrics

/**
 * Получение строки из ресурсов
 */
fun RecyclerView.ViewHolder.getString(@StringRes stringRes: Int): String =
    itemView.resources.getString(stringRes)

/**
 * Получение отформатированных ресурсов
 */
fun RecyclerView.ViewHolder.getStringWithArgs(
    @StringRes stringRes: Int,
    vararg formatArgs: Any
): String =
    itemView.resources.getString(stringRes, *formatArgs)

/**
 * Отключение анимации изменений [SimpleItemAnimator]
 */
fun RecyclerView.disableItemAnimations() {
    // Other animator types, or no animator at all, are left unchanged.
    itemAnimator.let { animator ->
        if (animator is SimpleItemAnimator) {
            animator.setSupportsChangeAnimations(false)
        }
    }
}

/**
 * Скролл вью к позиции, печатающиеся и с учетом различных особенностей скрола
 *
 * @param position позиция элемента, к которому скрол
 * @param fromBottom true, если движение скролла сверху вниз
 */
inline fun RecyclerView.scrollToViewIfNeeded(position: Int, fromBottom: Boolean) {
    // If this is null, neither check below passes and no scroll happens.
    val view = layoutManager?.findViewByPosition(position)

    // если вью видно полностью, то дополнительный скрол не нужен
    if (view != null && layoutManager?.isViewPartiallyVisible(view, true, true)!!) {
        // The view is already fully inside the list, so scrolling would only move it without need.
        return
    }

    // если вью видно частично, то выравниваем ее по границе ресайклера
    if (view != null && layoutManager?.isViewPartiallyVisible(view, false, true)!!) {
        // The scroll direction decides which edge the partly shown view is aligned to.
        if (fromBottom) {
            alignViewToBottom(view)
        } else {
            alignViewToTop(view)
        }
    }
}

/**
 * Выполняет скрол ресайклера так, чтобы вью была выровнена по нижней границе ресайклера.
 */
@PublishedApi
internal fun RecyclerView.alignViewToTop(view: View) {
    // Example: list bottom 1000 and view bottom 1100 give dY = -100, so the list scrolls by 100
    // px.
    val dY = this.getGlobalBottom() - view.getGlobalBottom()
    this.scrollBy(0, -dY)
}

/**
 * Выполняет скрол ресайклера так, чтобы вью была выровнена по верхней границе ресайклера.
 */
@PublishedApi
internal fun RecyclerView.alignViewToBottom(view: View) {
    // Example: list top 200 and view top 150 give dY = 50, and the scroll below is by -50 px.
    val dY = this.getGlobalTop() - view.getGlobalTop()
    this.scrollBy(0, -dY)
}

/**
 * Добавляет слушатель на изменение состояния скролла
 */
fun RecyclerView.addScrollStateListener(onStateChangedAction: (ScrollState) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state value outside the three known constants is reported as IDLE.
            val scrollState = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> ScrollState.IDLE
                RecyclerView.SCROLL_STATE_DRAGGING -> ScrollState.USER_SCROLLING
                RecyclerView.SCROLL_STATE_SETTLING -> ScrollState.ANIMATING
                else -> ScrollState.IDLE
            }
            onStateChangedAction.invoke(scrollState)
        }

        // Scroll offsets are not needed here; only state changes are reported.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    })
}

/**
 * Скроллит списко к верхней границе в случае,если на первых 10 итемах находится элемент
 * с позицией <= 10, иначе скроллится к позиции 10 и затем к верхней границе списка
 */
fun RecyclerView.scrollToTopIfNeeded() {
    val scrollToTopCheck: (Int) -> Unit = { firstVisibleItemPosition ->
        if (firstVisibleItemPosition <= SCROLL_POSITION_LIMIT) {
            smoothScrollToPosition(0) // Скролл к верхней границе
        } else {
            // A far position is first brought down to the limit, so the final move to the top
            // covers at most SCROLL_POSITION_LIMIT items.
            scrollToPosition(SCROLL_POSITION_LIMIT) // Скролл к 10 позиции
            // The second move waits for the layout pass, so the first move has already been
            // applied.
            doOnGlobalLayout { smoothScrollToPosition(0) } // После лейаута скролл к верхней границе
        }
    }

    // Any other layout manager, or none, leaves the list where it is.
    when (layoutManager) {
        is LinearLayoutManager -> scrollToTopCheck((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        is StaggeredGridLayoutManager -> {
            val visiblePositions = (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)
            // An empty position array counts as position 0, so the list goes straight to the top.
            scrollToTopCheck(visiblePositions.firstOrNull() ?: 0)
        }
    }
}

/**
 * Lists whose first visible item is at this position or closer are moved straight to the top.
 */
private const val SCROLL_POSITION_LIMIT = 10
