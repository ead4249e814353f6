package app.random

import java.util.Random

/**
 * A RandomSource backed by a java.util.Random that subclasses supply.
 */
abstract class RandomSourceBase : RandomSource() {

    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()
}
