package app.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding4.RelativeLoadingBinding
import ru.surfstudio.android.easyadapter.pagination.b_2
import utils.displayMetrics

/**
 * Adapter to use [FooterFactory.FooterViewHolder] as loading footer
 */
open class PaginationAdapter(
    onShowMoreListener: () -> Unit
) : b_2() {

    /**
     * Created lazily on first request and then reused for the adapter's lifetime.
     */
    private var footerFactory: b_2.c_2<*>? = null

    init {
        // Registers the load-more action with the base adapter.
        n0 { onShowMoreListener() }
    }

    override fun h0(): b_2.c_2<*> {
        if (footerFactory == null) {
            footerFactory =
                FooterFactory()
        }
        return footerFactory!!
    }

    protected class FooterFactory : b_2.c_2<FooterFactory.FooterViewHolder>() {

        override fun m(parent: ViewGroup, listener: b_2.e_2): FooterViewHolder {
            // The footer is not attached to the parent at inflation, because the list attaches it
            // itself.
            val binding = RelativeLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(binding, listener)
        }

        inner class FooterViewHolder(
            private val binding: RelativeLoadingBinding,
            listener: b_2.e_2
        ) : b_2.d_2(binding.root) {

            // the footer is stretched over the whole screen width
            val spanWidth = binding.root.context.displayMetrics().widthPixels

            init {
                // Tapping the text, which is shown only on error, forwards to the listener.
                binding.paginationFooterText.setOnClickListener { listener.a() }
                // Both views start hidden until a state is bound.
                binding.paginationFooterLoaderV.visibility = View.GONE
                binding.paginationFooterText.visibility = View.GONE
            }

            override fun a0(state: ru.surfstudio.android.easyadapter.pagination.c_2) {
                // In a staggered grid, the footer is forced to span all columns at full screen
                // width. Other layout managers are left as they are.
                if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    layoutParams.isFullSpan = true
                    layoutParams.width = spanWidth
                    itemView.layoutParams = layoutParams
                }
                // The loader shows only in READY and the text only in ERROR. Any other state hides
                // both.
                binding.paginationFooterLoaderV.visibility =
                    if (state == ru.surfstudio.android.easyadapter.pagination.c_2.READY) View.VISIBLE else View.GONE
                binding.paginationFooterText.visibility =
                    if (state == ru.surfstudio.android.easyadapter.pagination.c_2.ERROR) View.VISIBLE else View.GONE
            }
        }
    }
}
