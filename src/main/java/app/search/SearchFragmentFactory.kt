/*
 * Supplies SearchFragment as the fragment class this screen component creates.
 */
package app.search

import component.ScreenComponent as BaseFragmentFactory

class SearchFragmentFactory : BaseFragmentFactory() {
    override fun getFragmentClass() = SearchFragment::class.java
}
