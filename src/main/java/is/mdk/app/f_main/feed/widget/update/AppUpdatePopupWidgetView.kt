/*
 * Popup widget that inflates a layout with an action button, starts hidden and forwards button
 * clicks to AppUpdatePopupPresenter, which calls setPopupShown back to hide it. The presenter
 * field is not assigned here, so it must be set before a click or a getPresenters call.
 */
package `is`.mdk.app.f_main.feed.widget.update

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.binding5.ButtonTextsBinding
import app.view.setVisibilityIfChanged
import configurator.WidgetConfigurator
import mvp.MvpView
import values.AppDependencies
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView

/** Виджет "Попап обновления приложения" */
class AppUpdatePopupWidgetView(
    context: Context,
    attributeSet: AttributeSet?
) : CoreFrameLayoutView(context, attributeSet), MvpView {

    /** Презентер */
    lateinit var presenter: AppUpdatePopupPresenter

    /**
     * With attachToParent set to true, the inflated layout becomes a direct child of this
     * FrameLayout.
     */
    private val binding: ButtonTextsBinding =
        ButtonTextsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Passing true takes the else branch, so the widget starts INVISIBLE at once, without
        // animation.
        setPopupShown(true)
        setupClickListeners()
    }

    // ================================== Инициализация зависимостей ==================================

    override fun createConfigurator(): WidgetConfigurator<*, *> =
        AppDependencies.widgetScreenFactory().invoke(AppUpdatePopupWidgetView::class)

    // ================================== Публичные функции ==================================

    /**
     * Скрыть виджет: с анимацией, если [shown] = false и виджет виден, иначе сразу
     */
    fun setPopupShown(shown: Boolean = false) {
        clearAnimation()
        if (!shown && visibility == View.VISIBLE) {
            // Slides the widget down by its own height over 300 ms, then makes it INVISIBLE; for
            // example, a height of 200 px ends at translationY 200.
            animate()
                .translationY(height.toFloat())
                .setDuration(300L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { setVisibilityIfChanged(View.INVISIBLE) }
        } else {
            // Reached when shown is true or when the widget is already not VISIBLE, and hides it
            // immediately.
            setVisibilityIfChanged(View.INVISIBLE)
        }
    }

    // ================================== Приватные функции ==================================

    /** Устанавливает слушатели нажатий */
    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener {
            // Throws if presenter has not been assigned yet.
            presenter.onCloseClicked()
        }
    }

    private companion object {}

    // ================================== Переопределенные методы родительского класса ============

    override fun getPresenters(): Array<AppUpdatePopupPresenter> = arrayOf(presenter)

    override fun getName(): String = "AppUpdatePopupWidgetView"

}
