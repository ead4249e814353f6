package app.boards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.BaseScreen

class MyBoardsScreen(val userId: Long) : BaseScreen() {

    /**
     * Reads the key createBundle writes; a missing or non-Long value throws here.
     */
    constructor(args: Bundle) : this(args["EXTRA_FIRST"] as Long)

    override fun createBundle(): Bundle {
        return bundleOf("EXTRA_FIRST" to userId)
    }

    override val fragmentClass: Class<out Fragment>
        get() = MyBoardsFragment::class.java
}
