package app.screenview

/**
 * Takes the screen model of type M that its presenter hands over.
 */
interface ScreenModelConsumer<M> {

    fun bindScreenModel(screenModel: M)
}
