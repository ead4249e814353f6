package app.tokens

import app.loadstate.LoadState

object TokenProvider {

  val secondToken: SecondToken = SecondToken()
  val firstToken: FirstToken = FirstToken()
  val thirdToken: ThirdToken = ThirdToken()
  val fourthToken: FourthToken = FourthToken()
  val fifthToken: FifthToken = FifthToken()
  val sixthToken: SixthToken = SixthToken()
  val seventhToken: SeventhToken = SeventhToken()

  val loadStates: LoadStates = LoadStates

  fun getMainLoadingToken(): LoadState = LoadStates.loading()
  fun getTransparentLoadingToken(): LoadState = LoadStates.sending()
  fun getEmptyToken(): LoadState = LoadStates.empty()
  fun getNormalToken(): LoadState = LoadStates.normal()
  fun getNoInternetToken(): LoadState = LoadStates.noInternet()
  fun getErrorToken(): LoadState = LoadStates.error()

  /** The states of a loaded, a failed and an offline request, as the board's fund sheet names them. */
  fun success(): LoadState = LoadStates.normal()
  fun error(): LoadState = LoadStates.error()
  fun noInternet(): LoadState = LoadStates.noInternet()

  /** The post editor's screen states: ready (normal), busy while it sends, blocked while the post loads. */
  val readyState: LoadState = LoadStates.normal()
  val busyState: LoadState = LoadStates.transparentLoading()
  val blockedState: LoadState = LoadStates.mainLoading()

  /** The editor's link row refusing an address that is no web link: it shows its error box. */
  val invalidLinkState: LoadState = loadstate.LoadStates.loadHandler

  /** The state a settings page shows while nothing is changing. */
  fun defaultState(): LoadState = LoadStates.normal()

  /** The state a settings page shows while a change it made is applied. */
  fun changingState(): LoadState = LoadStates.sending()

  /** The state of a page that stands in for content still loading (the post pager's last page). */
  fun placeholderState(): LoadState = LoadStates.loading()

  /** The load states under the name the friends screen's presenter reads them by. */
  @get:JvmName("loadStatesObject") val LoadStates: LoadStates get() = app.tokens.LoadStates

  /**
   * The load states that the notification settings' request states (network.LoadingStates) stand for,
   * as network.RequestResultMapper picks them: an empty answer, a failed request, the first load, no
   * connection, a loaded answer, loading, and a reload that keeps the shown data.
   */
  fun getTokenA(): LoadState = LoadStates.empty()
  fun getTokenB(): LoadState = LoadStates.error()
  fun getTokenD(): LoadState = LoadStates.mainLoading()
  fun getTokenE(): LoadState = LoadStates.noInternet()
  fun getTokenF(): LoadState = LoadStates.normal()
  fun getTokenG(): LoadState = LoadStates.loading()
  fun getTokenH(): LoadState = LoadStates.transparentLoading()
}
