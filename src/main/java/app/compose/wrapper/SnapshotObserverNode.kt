/*
 * Wraps a node whose modifier consumes modifier locals. On attach and on every modifier change, it
 * reruns the consumer's update callback inside the owner's snapshot read observation. Reads made
 * during that callback resolve through onModifierLocalRead down the wrapper chain, and
 * invalidateNode is passed as this node's callback.
 */
package app.compose.wrapper

import app.compose.modifier.ModifierLocal
import app.compose.modifier.ModifierLocalConsumer
import app.compose.modifier.ModifierLocalReadScope

internal class SnapshotObserverNode(
    wrapped: BoardSettingsComponentContract,
    modifier: ModifierLocalConsumer
) : DelegatingNodeWrapper<ModifierLocalConsumer>(wrapped, modifier),
    ModifierLocalReadScope {

    private fun invalidate() {
        // A detached node does nothing here, and attach calls invalidate once the node is
        // attached.
        if (!isAttached) return
        TelbeRoScreenModel.requireOwner(layoutNode).snapshotObserver.observeReads(this, invalidateNode) {
            modifier.onModifierLocalsUpdated(this)
        }
    }

    override fun onModifierChanged() {
        super.onModifierChanged()
        invalidate()
    }

    override fun attach() {
        super.attach()
        invalidate()
    }

    override val <T> ModifierLocal<T>.current: T
        get() = onModifierLocalRead(this)

    companion object {
        // Kept in the companion as one shared lambda, so every observeReads call passes the same
        // function instance.
        private val invalidateNode: (SnapshotObserverNode) -> Unit = { node -> node.invalidate() }
    }
}
