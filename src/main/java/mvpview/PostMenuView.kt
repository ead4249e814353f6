package mvpview

/**
 * A view showing posts with a post menu; renders the state [M] of its screen.
 */
interface PostMenuView<M> {
    fun render(screenModel: M)
}
