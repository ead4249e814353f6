package ui.host

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.fragment.FragmentView
import h20.HostProvider
import m30.Host

class HostFinder(private val child: View) {

  /**
   * Finds the [Host] of the [FragmentView] in the view hierarchy, by traversing the view
   * hierarchy looking for view that's associated with one of the Fragments. Falls back to the
   * activity's host when none is found.
   *
   * @return the host
   */
  fun resolveHost(): Host {
    // Throws ClassCastException when unwrapping the context does not reach a FragmentActivity.
    val activity =
        findInstanceOf(child.context, FragmentActivity::class.java)
    val instances: List<Fragment> = activity.supportFragmentManager.fragments
    var parent = child.parent
    var host: Host? = null
    // iterate through the view tree's parents to find the appropriate [FragmentView].
    while (parent != null && host == null) {
      for (instance in instances) {
        // Matches by identity against each fragment's root view. Only FragmentView fragments
        // supply a host, and the search stops at the nearest such ancestor.
        if (instance.view != null && instance.view === parent) {
          if (instance is FragmentView) {
            host = (instance as FragmentView).getFragmentHost()
          }
        }
      }
      parent = parent.parent
    }
    // The fallback requires the activity to implement HostProvider; otherwise this throws
    // ClassCastException.
    return host ?: (activity as HostProvider).host
  }
}
