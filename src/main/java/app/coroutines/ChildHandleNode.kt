package app.coroutines

/**
 * A child handle node that always reports active and has no node list; dispose removes it from
 * job, which must be set first.
 */
internal abstract class ChildHandleNode : JobNode(), ChildHandle, Incomplete {
    lateinit var job: JobSupport

    override val isActive
        get() = true

    override val list: NodeList? get() = null
    override fun dispose() { job.removeNode(this) }
    override fun toString(): String = "$classSimpleName@$hexAddress[job@${job.hexAddress}]"
}
