/*
 * Wraps a node so that reading a modifier local whose key equals this provider's key yields the
 * provider's value, while any other key falls through to the wrapped chain.
 */
package app.compose.wrapper

import app.compose.modifier.ModifierLocal
import app.compose.modifier.ModifierLocalProvider

internal class ModifierLocalProviderNode<T>(
    wrapped: BoardSettingsComponentContract,
    modifier: ModifierLocalProvider<T>
) : DelegatingNodeWrapper<ModifierLocalProvider<T>>(
    wrapped,
    modifier
) {
    override fun <T> onModifierLocalRead(modifierLocal: ModifierLocal<T>): T {
        @Suppress("UNCHECKED_CAST")
        return if (modifier.key == modifierLocal) (modifier as ModifierLocalProvider<T>).value else super.onModifierLocalRead(modifierLocal)
    }
}
