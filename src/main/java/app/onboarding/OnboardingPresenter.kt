/*
 * Runs the chat onboarding screen on one ChatOnboardingState. A tap on next either advances past a
 * notification or finishes, and the view asks for delayed completion of required steps. Every
 * change is followed by rendering the whole state. Finishing records whether onboarding was
 * skipped, opens login and closes this screen.
 */
package app.onboarding

import android.os.Handler
import android.os.Looper
import analytics2.AnalyticsTracker
import analyticsevents.OnboardingChatEvent
import app.nav.OpenLoginEvent
import navigation.ActivityNavigator
import progress.InitialProgressInteractor
import progress.ProgressKey
import `is`.mdk.app.f_main.onboarding.OnboardingActivityView
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency

class OnboardingPresenter(
    basePresenterDependency: BasePresenterDependency,
    private val activityNavigator: ActivityNavigator,
    private val initialProgressInteractor: InitialProgressInteractor,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<OnboardingActivityView>(basePresenterDependency) {

    private val chatState = ChatOnboardingState()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by scheduleNextStep on the main thread; it completes the current step and re-renders.
     */
    private val delayedRunnable = Runnable {
        chatState.completeCurrentStep()
        view?.render(chatState)
    }

    /**
     * Нажатие на кнопку далее.
     * Если обязательные шаги завершены, закрывает экран, иначе
     * переходит к следующему шагу.
     */
    fun onNextClick() {
        if (chatState.isComplete) {
            completeOnboarding(false)
        } else {
            chatState.advance()
            view.render(chatState)
        }
    }

    /**
     * Запланировать показ следующего шага через 750 мс, если он обязательный.
     *
     * @param index индекс отображаемого сообщения
     */
    fun scheduleNextStep(index: Int) {
        if (chatState.isRequiredStepAt(index + 1)) {
            // Example: shown index 0 checks step 1, which is required, so that step completes
            // after 750 ms; a notification next posts nothing.
            handler.postDelayed(delayedRunnable, 750L)
        }
    }

    /**
     * Завершить процесс онбординга.
     *
     * @param isSkipped был ли пропущен пользователем
     */
    fun completeOnboarding(isSkipped: Boolean): Boolean {
        // A skip sends 0 to analytics, and a finish sends 1.
        analyticsService.track(OnboardingChatEvent(if (isSkipped) 0 else 1))
        activityNavigator.navigate(OpenLoginEvent(true))
        activityNavigator.finish()

        return true
    }

    override fun onFirstLoad() {
        // Records that the chat onboarding was reached before the first render.
        initialProgressInteractor.markProgress(ProgressKey.ONBOARDING_CHAT)
        view.render(chatState)
    }
}
