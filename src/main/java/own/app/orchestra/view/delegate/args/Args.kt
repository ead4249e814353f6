package own.app.orchestra.view.delegate.args

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment property read from the fragment's arguments, under the property's name.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> args(): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, property ->
    fragment.requireArguments().get(property.name) as T
}
