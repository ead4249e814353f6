package strings

/** One space, between the parts of a composed text. */
const val SPACE = " "
