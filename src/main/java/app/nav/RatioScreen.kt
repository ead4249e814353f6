/*
 * Fragment arguments carrying a long id and a float ratio. The fragment class is resolved from
 * this class and cast to e_2, and the Bundle constructor reads both keys back, as 0 when absent.
 */
package app.nav

class RatioScreen(val id: Long, val ratio: Float) : fragmentargs.FragmentArgs() {

    override fun createArguments(): android.os.Bundle {
        val result = android.os.Bundle()
        result.putLong("EXTRA_FIRST", id)
        result.putFloat("EXTRA_SECOND", ratio)
        return result
    }

    override fun getFragmentClass(): Class<out androidx.fragment.app.e_2> {
        return values.AppDependencies.instance.fragmentArgsClasses().resolve(RatioScreen::class) as Class<out androidx.fragment.app.e_2>
    }

    constructor(args: android.os.Bundle) : this(args.getLong("EXTRA_FIRST"), args.getFloat("EXTRA_SECOND"))

}
