package app.di

/**
 * Screen-level bindings of a fragment screen, built on the fragment's persistent scope.
 */
class FragmentScreenModule {

    private lateinit var fragmentPersistentScope: component.FragmentComponent

    fun setPersistentScope(persistentScope: component.FragmentComponent) {
        this.fragmentPersistentScope = persistentScope
    }
}
