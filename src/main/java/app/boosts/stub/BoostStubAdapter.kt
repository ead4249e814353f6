package app.boosts.stub

import app.adapter.BindingDelegate
import app.post.Post

/**
 * getStubKey always throws AbstractMethodError, so calling it on this delegate fails at runtime.
 */
class BoostStubAdapter : BindingDelegate<Post, Any>() {
    override fun getStubKey(item: Any): String {
        throw AbstractMethodError()
    }
}
