package app.tokens

object TokenProvider {

  val secondToken: SecondToken = SecondToken()
  val firstToken: FirstToken = FirstToken()
  val thirdToken: ThirdToken = ThirdToken()
  val fourthToken: FourthToken = FourthToken()
  val fifthToken: FifthToken = FifthToken()
  val sixthToken: SixthToken = SixthToken()
  val seventhToken: SeventhToken = SeventhToken()

}
