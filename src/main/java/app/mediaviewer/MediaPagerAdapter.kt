/*
 * Pages through a list of media, building each page's fragment from the Media entry at that
 * position through the route.
 */
package app.mediaviewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import `in`.Media
import java.util.ArrayList
import cydara.CydaRaRoute as CydaRaFragmentRoute

class MediaPagerAdapter(private val mediaItems: ArrayList<Media>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return mediaItems.size
    }


    override fun getItem(position: Int): Fragment {
        val mediaData = mediaItems[position]
        // Builds a new fragment on every call; this adapter keeps no instances.
        return CydaRaFragmentRoute(mediaData).createFragment()

    }
}
