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

  /** The load states under the name the friends screen's presenter reads them by. */
  @get:JvmName("loadStatesObject") val LoadStates: LoadStates get() = app.tokens.LoadStates
}
