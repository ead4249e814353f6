package app.topics.choose

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation3.NavigationRegistry
import component.ScreenComponent
import `is`.mdk.app.domain.tag.Topic

/**
 * Route to the choice of boards of the chosen topics.
 */
class ChooseTopicsArgs(
    val isFirst: Boolean,
    val selectedTopics: ArrayList<Topic>,
) : ScreenComponent() {

    /**
     * Rebuilds the route from a bundle made by prepareBundle.
     */
    constructor(bundle: Bundle) : this(
        bundle.getBoolean("EXTRA_FIRST"),
        bundle.getParcelableArrayList<Topic>("EXTRA_SECOND") ?: ArrayList(),
    )

    /**
     * The screen registered for this route in the navigation registry.
     */
    override fun getFragmentClass(): Class<out Fragment> =
        NavigationRegistry.fragmentViews.getValue(ChooseTopicsArgs::class)

    override fun prepareBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to isFirst,
        "EXTRA_SECOND" to selectedTopics,
    )
}
