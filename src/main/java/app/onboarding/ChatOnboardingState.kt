/*
 * Tracks progress through a fixed chat script of required and notification messages, each with a
 * viewed flag, where only the first step starts viewed. completeCurrentStep marks required steps
 * one by one but stops at a notification. advance moves past a notification once the step before
 * it is viewed. The chat counts as finished when every required step is viewed, whatever the
 * notification flags.
 */
package app.onboarding

import app.main.StringIds
import app.media.indexOfFirstMatch
import screen.BaseScreenModel as StateModel
import app.onboarding2.OnboardingMessage

private const val REQUIRED = 1
private const val NOTIFICATION = 2

/**
 * Состояние чат-онбординга.
 *
 * @property steps все шаги (и обязательные, и обычные)
 * @property selectedIndex id шага, до которого отображается переписка.
 */
class ChatOnboardingState : StateModel() {

    val steps = mutableListOf(
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage1, true),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage2, false),
        OnboardingMessage(NOTIFICATION, StringIds.onboardingMessage3, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage4, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage5, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage6, false),
        OnboardingMessage(NOTIFICATION, StringIds.onboardingMessage7, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage8, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage9, false),
        OnboardingMessage(NOTIFICATION, StringIds.onboardingMessage10, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage11, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage12, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage13, false),
        OnboardingMessage(NOTIFICATION, StringIds.onboardingMessage14, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage15, false),
        OnboardingMessage(REQUIRED, StringIds.onboardingMessage16, false),
        OnboardingMessage(NOTIFICATION, StringIds.onboardingMessage17, false),
    )

    var selectedIndex = StringIds.onboardingMessage3

    val isComplete
        get() = steps
            .none { it.type == REQUIRED && !it.viewed }

    fun advance() {
        // Шаг перед первым непросмотренным оповещением
        val index = steps.indexOfFirstMatch(UnfinishedStepPredicate)?.minus(1) ?: return
        if (steps[index].viewed) {
            // Отметить следующее оповещение просмотренным
            steps.firstOrNull(UnfinishedStepPredicate)?.viewed = true
            // After marking, the next unviewed notification is looked up again, so from the start
            // selectedIndex becomes the message of the step at index 6; with none left, it keeps
            // its value.
            selectedIndex = steps.firstOrNull(UnfinishedStepPredicate)?.message ?: return
        }
    }

    /**
     * Является ли шаг с данным индексом обязательным.
     *
     * @param index индекс шага
     */
    fun isRequiredStepAt(index: Int) = index < steps.size && steps[index].type == REQUIRED

    /**
     * Завершить текущий показываемый шаг.
     * Шаги-оповещения здесь не отмечаются.
     */
    fun completeCurrentStep() {
        val current = steps.firstOrNull { !it.viewed }
        // When the first unviewed step is a notification nothing is marked, so repeated calls
        // stall there until advance runs; with no unviewed step left, the safe calls make this a
        // no-op.
        if (current?.type != NOTIFICATION) current?.viewed = true
    }

    private object UnfinishedStepPredicate : Function1<OnboardingMessage, Boolean> {
        override fun invoke(message: OnboardingMessage) = message.type == NOTIFICATION && !message.viewed
    }
}
