package app.search

import factory.BaseFragmentFactory

/**
 * Supplies the fragment class that the base factory instantiates.
 */
class SearchFragmentFactory : BaseFragmentFactory() {
    override fun getFragmentClass() = SearchFragment::class.java
}
