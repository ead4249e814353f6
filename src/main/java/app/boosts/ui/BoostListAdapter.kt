/*
 * Renders the boost list as three row kinds: boost cards, section titles and empty-section stubs.
 * getItemViewType maps each item's subclass to a type constant, onCreateViewHolder inflates the
 * binding for that constant, and onBindViewHolder casts the holder back by subclass, so all three
 * mappings must stay in step. Lists arrive through submitList, and the diff callback decides which
 * rows are kept, rebound or replaced.
 */
package app.boosts.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTextBinding
import app.ui.binding2.SingleTextBinding
import app.ui.binding2.TwoTextBinding

internal class BoostListAdapter : ListAdapter<BoostListItem, RecyclerView.ViewHolder>(diffCallback) {
    class BoostItemViewHolder(private val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The caption is built by string concatenation, which this lint check flags.
         */
        @SuppressLint("SetTextI18n")
        fun bindBoostItem(boostItem: BoostItem) = binding.run {
            root.setBackgroundResource(boostItem.boost.gradient)

            // The second image is shown only while the boost is active.
            secondImage.isVisible = boostItem.boost.active
            secondTitle.text = boostItem.boost.name
            firstTitle.text = boostItem.boost.description
            // The caption shows the stored boost value plus one after an x, so it always reads one
            // above the stored value.
            caption.text = "x${boostItem.boost.boost + 1}"
        }
    }

    class BoostTitleViewHolder(private val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindBoostTitle(boostTitle: BoostTitle) = binding.run {
            textView.setText(boostTitle.titleRes)
        }
    }

    class BoostEmptyStubViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindBoostEmptyStub(boostEmptyStub: BoostEmptyStub) = binding.run {
            secondText.setText(boostEmptyStub.titleRes)
            firstText.setText(boostEmptyStub.summaryRes)
        }
    }

    private companion object {
        private const val TYPE_BOOST_ITEM = 0
        private const val TYPE_BOOST_TITLE = 1
        private const val TYPE_BOOST_EMPTY_STUB = 2

        private val diffCallback = object : DiffUtil.ItemCallback<BoostListItem>() {
            override fun areItemsTheSame(
                oldItem: BoostListItem,
                newItem: BoostListItem,
            ): Boolean = when {
                // Two rows are the same item only when they share a subclass and are equal as
                // values; rows of different kinds never match, so a title replaced by a stub
                // counts as a removal plus an insertion.
                oldItem is BoostItem && newItem is BoostItem -> oldItem == newItem
                oldItem is BoostTitle && newItem is BoostTitle -> oldItem == newItem
                oldItem is BoostEmptyStub && newItem is BoostEmptyStub -> oldItem == newItem
                else -> false
            }

            override fun areContentsTheSame(
                oldItem: BoostListItem,
                newItem: BoostListItem,
            ): Boolean = when {
                // Boost cards compare contents by name alone, so other boost fields are ignored
                // here; titles and stubs compare their string resource ids.
                oldItem is BoostItem && newItem is BoostItem ->
                    oldItem.boost.name == newItem.boost.name

                oldItem is BoostTitle && newItem is BoostTitle ->
                    oldItem.titleRes == newItem.titleRes

                oldItem is BoostEmptyStub && newItem is BoostEmptyStub ->
                    oldItem.titleRes == newItem.titleRes && oldItem.summaryRes == newItem.summaryRes

                else -> false
            }
        }
    }

    /**
     * The when needs no else because BoostListItem is sealed; a new subclass will not compile
     * until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BoostItem -> TYPE_BOOST_ITEM
        is BoostTitle -> TYPE_BOOST_TITLE
        is BoostEmptyStub -> TYPE_BOOST_EMPTY_STUB
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built each holder for the type getItemViewType
        // returned at this same position.
        when (val item = getItem(position)) {
            is BoostItem -> (holder as BoostItemViewHolder).bindBoostItem(item)
            is BoostTitle -> (holder as BoostTitleViewHolder).bindBoostTitle(item)
            is BoostEmptyStub -> (holder as BoostEmptyStubViewHolder).bindBoostEmptyStub(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // Bindings are inflated without attaching to parent, since RecyclerView attaches the row
        // itself.
        TYPE_BOOST_ITEM ->
            BoostItemViewHolder(ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        TYPE_BOOST_TITLE ->
            BoostTitleViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        // Any other view type falls back to the empty stub
        else ->
            BoostEmptyStubViewHolder(
                TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }
}
