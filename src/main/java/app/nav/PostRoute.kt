/*
 * Fragment arguments holding a Post and the DeleteMode whose callbacks act on it. Both go into the
 * Bundle as Serializable values, and the Bundle constructor casts them back.
 */
package app.nav

import app.post.Post

class PostRoute(val post: Post, val deleteOptions: DeleteMode) : app.mvp.ScreenBase() {

    override fun prepareBundle(): android.os.Bundle {
        val result = android.os.Bundle()
        result.putSerializable("EXTRA_FIRST", post)
        result.putSerializable("EXTRA_SECOND", deleteOptions)
        return result
    }

    override fun getFragmentClass(): Class<out androidx.fragment.app.Fragment> {
        return values.AppDependencies.instance.fragmentRoutes().resolve(PostRoute::class)
    }

    constructor(args: android.os.Bundle) : this(args.getSerializable("EXTRA_FIRST") as Post, args.getSerializable("EXTRA_SECOND") as DeleteMode)

}
