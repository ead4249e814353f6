/*
 * Drives the board restriction screen for one of three limits, chosen by route.restrictionMode. On
 * first load it renders the route's threshold at once, then fetches the board and renders again
 * with the board's stored value for that mode. Each render rebuilds both the header state and the
 * Restrictions model and writes them into the fragment's Compose state. A save calls the matching
 * setter on the profile interactor. Success renders again with the saved value, and failure raises
 * the error snackbar and logs the error.
 */
package app.banner.injection

import logging.ErrorLogger
import model.Restrictions
import model.UiState
import navigation.FragmentNavigator
import app.profile.UserProfileViewModel as UserProfileInteractor
import resources.RestrictionIcons
import resources.RestrictionStrings
import ru.surfstudio.android.core.mvp.presenter.BasePresenter
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency
import search.SearchInteractor

class BoardRestrictionsPresenter(
  basePresenterDependency: BasePresenterDependency,
  private val route: BoardRestrictionsRoute,
  private val fragmentNavigator: FragmentNavigator,
  private val userProfileInteractor: UserProfileInteractor,
  private val searchInteractor: SearchInteractor,
) : BasePresenter<BoardRestrictionsFragment>(basePresenterDependency) {

  override fun onFirstLoad() {
    super.onFirstLoad()
    // Rendering the threshold first gives the screen content before the board fetch returns.
    renderRestrictions(route.threshold)
    loadBoard()
  }

  private fun loadBoard() {
    subscribeIoHandleError(
      searchInteractor.fetchBoardById(route.boardId),
      { board ->
        when (route.restrictionMode) {
          // Mode 0 shows minFameToPost, 1 shows maxPostPerDay and 2 shows minCoinsToPost; any
          // other mode keeps the threshold render.
          0 -> renderRestrictions(board.minFameToPost)
          1 -> renderRestrictions(board.maxPostPerDay)
          2 -> renderRestrictions(board.minCoinsToPost)
        }
      },
      ErrorLogger::log
    )
  }

  /**
   * The value becomes the editor's initial value. For a mode outside 0..2, the first else ->
   * return exits inside the UiState title, so nothing is assigned.
   */
  private fun renderRestrictions(value: Number) {
    view.uiState = UiState(
      headerIcon = RestrictionIcons.headerIcon,
      title = when (route.restrictionMode) {
        0 -> RestrictionStrings.minFameScreenTitle
        1 -> RestrictionStrings.maxPostsScreenTitle
        2 -> RestrictionStrings.minCoinsScreenTitle
        else -> return
      },
      onBackClick = fragmentNavigator::popBackStack
    )
    // Reached only after uiState is set. The type equals the mode itself, and only mode 1 uses
    // postsIcon.
    view.restrictions = Restrictions(
      type = when (route.restrictionMode) {
        0 -> 0
        1 -> 1
        2 -> 2
        else -> return
      },
      icon = if (route.restrictionMode == 1) RestrictionIcons.postsIcon else RestrictionIcons.boardIcon,
      title = when (route.restrictionMode) {
        0 -> RestrictionStrings.minFameTitle
        1 -> RestrictionStrings.maxPostsTitle
        2 -> RestrictionStrings.minCoinsTitle
        else -> return
      },
      label = when (route.restrictionMode) {
        0 -> RestrictionStrings.minFameLabel
        1 -> RestrictionStrings.maxPostsLabel
        2 -> RestrictionStrings.minCoinsLabel
        else -> return
      },
      hint = when (route.restrictionMode) {
        0 -> RestrictionStrings.minFameHint
        1 -> RestrictionStrings.maxPostsHint
        2 -> RestrictionStrings.minCoinsHint
        else -> return
      },
      suffix = when (route.restrictionMode) {
        0 -> RestrictionStrings.minFameSuffix
        1 -> RestrictionStrings.maxPostsSuffix
        2 -> RestrictionStrings.minCoinsSuffix
        else -> return
      },
      initialValue = value
    )
  }

  /**
   * Fame and post limits are sent as Int and coins as Float; for example, 12.7 saves as 12 for
   * fame but as 12.7 for coins. An unknown mode returns before anything is subscribed.
   */
  fun onSaveLimit(limit: Number) {
    when (route.restrictionMode) {
      0 -> userProfileInteractor.setMinFameToPost(route.boardId, limit.toInt())
      1 -> userProfileInteractor.setMaxPostPerDay(route.boardId, limit.toInt())
      2 -> userProfileInteractor.setMinCoinsToPost(route.boardId, limit.toFloat())
      else -> return
    }.let {
      // On error the snackbar flag is raised, and the screen clears it through
      // onSnackbarDismissed.
      subscribeIoHandleError(
        it,
        { onLimitSaved(limit) },
        { view.dialogVisible = true; ErrorLogger.log(it) }
      )
    }
  }

  /**
   * Runs only after a successful save: re-renders with the saved limit as the new initial value.
   */
  private fun onLimitSaved(limit: Number) {
    renderRestrictions(limit)
  }
}
