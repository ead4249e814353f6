/*
 * Bottom sheet listing selectable feed types as radio rows; a tap reports the chosen type to the
 * target fragment through onActivityResult and closes the sheet. setItems hands the list to an
 * adapter that onViewCreated later attaches to the recycler, so items can be set before the view
 * exists. The inner controller binds each row's checked state, text color and label from its item.
 */
package app.feedtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedType
import app.feed.selection.SelectableFeedType
import app.resource.CarouselStrings
import app.resource.R
import app.ui.binding6.RadioOptionBinding
import app.view.getColor
import com.google.android.material.bottomsheet.BottomSheetDialog
import `is`.mdk.app.base_ui.dialog.bottom.BaseBottomSheetDialogFragment
import ru.surfstudio.android.easyadapter.EasyAdapter
import ru.surfstudio.android.easyadapter.ItemList
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

/**
 * Sheet with the feed types to choose from, as radio options. The chosen type goes back to the
 * target fragment with request code 123 under the "FEED_TYPE" extra, then the sheet closes.
 */
class FeedTypeSelectorSheet : BaseBottomSheetDialogFragment() {

    /**
     * Created with the fragment rather than the view, so setItems works before onViewCreated and
     * the items are kept until the recycler is attached.
     */
    private val adapter = EasyAdapter()

    /**
     * Runs when a row is tapped; with no target fragment the result goes nowhere, but the sheet
     * still closes.
     */
    private val feedTypeController = FeedTypeController { feedType ->
        val intent = Intent().putExtra("FEED_TYPE", feedType)
        targetFragment?.onActivityResult(123, Activity.RESULT_OK, intent)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        BottomSheetDialog(requireContext(), R.style.TopRoundCorners)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_feed_period, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    /**
     * The types offered, in the order shown; may be called before the view exists.
     */
    fun setItems(feedTypes: List<SelectableFeedType>) {
        adapter.setItems(ItemList.create(feedTypes, feedTypeController))
    }

    private class FeedTypeController(
        private val onFeedTypeChosen: (FeedType) -> Unit,
    ) : BindableItemController<SelectableFeedType, FeedTypeController.ViewHolder>() {

        override fun createViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The enum name gives each row a distinct id as long as each type appears only once.
         */
        override fun getItemId(data: SelectableFeedType): String = "FeedTypeController" + data.getItem().name

        inner class ViewHolder(private val binding: RadioOptionBinding) : BindableViewHolder<SelectableFeedType>(binding.root) {

            /**
             * Set in each bind, so the listener created once in init reports the row's current
             * item.
             */
            private lateinit var feedType: FeedType

            /**
             * Read before any bind changes the color, so unselected rows go back to the layout's
             * colors after the holder was reused for a selected row.
             */
            private val defaultTextColors = binding.radioButton.textColors

            init {
                binding.radioButton.setOnClickListener {
                    // Checks the tapped button right away, before the callback closes the sheet.
                    binding.radioButton.isChecked = true
                    onFeedTypeChosen(feedType)
                }
            }

            override fun bind(data: SelectableFeedType) {
                feedType = data.getItem()
                binding.radioButton.isChecked = data.isSelected
                if (data.isSelected) binding.radioButton.setTextColor(getColor(R.color.selected_period_text))
                else binding.radioButton.setTextColor(defaultTextColors)
                // A type with no mapped string leaves the button's text unchanged, which on a
                // reused row is the last label bound.
                val labelRes = when (feedType) {
                    FeedType.HOT -> CarouselStrings.sortHot
                    FeedType.NEW -> CarouselStrings.sortNew
                    FeedType.TOP -> CarouselStrings.sortTop
                    FeedType.COMPLAINTS -> CarouselStrings.sortComplaints
                    FeedType.INTERESTING -> CarouselStrings.sortInteresting
                    else -> null
                }
                labelRes?.let { binding.radioButton.setText(it) }
            }
        }
    }

    companion object {
        fun newInstance(): FeedTypeSelectorSheet = FeedTypeSelectorSheet()
    }
}
