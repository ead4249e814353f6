package delegates

import kotlin.reflect.KProperty

/**
 * Provides a property's value, read lazily from the owner's arguments.
 */
interface ArgumentDelegateProvider<T> {
    operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<T>
}
