/*
 * A bottom sheet fragment that shows a TextScrollBinding layout and, once its view exists, sets up
 * the host activity's toolbar. The toolbar gets a title and a navigation button that calls the
 * activity back through BottomBehaviorHost. The binding lives only from onCreateView to
 * onDestroyView.
 */
package app.useractivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.TextScrollBinding
import app.user.boost.R
import app.user.boost.StringIds
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment as BaseBottomSheetFragment
import app.toolbar.ToolbarBuilder

class UserActivityBottomFragment : BaseBottomSheetFragment() {

    companion object {
        fun newInstance() = UserActivityBottomFragment()
    }

    // -------------------
    // Bindings
    // -------------------
    private var binding: TextScrollBinding? = null
    /**
     * Throws NullPointerException if read outside that view lifetime.
     */
    private val requireBinding get() = binding!!

    // ------------------------
    // LifeCycle
    // ------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = TextScrollBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to destroyed views while the fragment instance itself may stay
        // alive.
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The host must be an AppCompatActivity for this cast to succeed. It must also implement
        // BottomBehaviorHost, or a tap on the navigation button throws ClassCastException.
        ToolbarBuilder.with(activity as AppCompatActivity)
            .setToolbarId(R.id.toolbar)
            .setTitle(getString(StringIds.userActivityTitle))
            .setNavigationVisible(true)
            .setOnNavigationClick { (activity as BottomBehaviorHost).onActionClick() }
            .build()
    }
}
