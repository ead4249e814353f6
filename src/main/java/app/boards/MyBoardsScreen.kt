package app.boards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import screen.BaseScreen

class MyBoardsScreen(val userId: Long) : BaseScreen() {

    /**
     * Reads the key createArguments writes; a missing or non-Long value throws here.
     */
    constructor(args: Bundle) : this(args["EXTRA_FIRST"] as Long)

    override fun createArguments(): Bundle {
        return bundleOf("EXTRA_FIRST" to userId)
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return MyBoardsFragment::class.java
    }
}
