/*
 * A RecyclerView adapter that shows a list of Hint items. Each row is inflated from
 * LayoutIds.hintItem, and its holder finds its views once. On each bind, the hint's iconType
 * selects a matching pair of background and icon drawables, then the title and body text are set.
 * Rows are read by position from the public hints list, which getItemCount also uses for the row
 * count.
 */
package app.useractivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.user.boost.DrawableIds
import app.user.boost.LayoutIds
import app.user.boost.R
import `is`.mdk.app.domain.user.Hint

class HintsAdapter(items: List<Hint>) : RecyclerView.Adapter<HintsAdapter.HintViewHolder>() {

    /**
     * Assigning a new list only replaces the data. Rows already on screen change only when the
     * adapter is notified.
     */
    var hints: List<Hint> = items

    override fun onBindViewHolder(holder: HintViewHolder, position: Int) {
        val item = hints[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are applied.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.hintItem, parent, false)
        return HintViewHolder(view)
    }

    override fun getItemCount() = hints.size

    class HintViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        /**
         * These lookups run once per holder, and the found views are reused each time the holder
         * is bound to another hint.
         */
        val icon: ImageView = itemView.findViewById(R.id.hintIcon)
        private val title: TextView = itemView.findViewById(R.id.hintTitle)
        private val description: TextView = itemView.findViewById(R.id.hintDescription)

        fun bind(hint: Hint) {
            // The values 0 to 4 and 100 each select their own background and icon. Any other value
            // sets neither, so the row keeps whatever background and icon it had from the layout
            // or from its previous bind.
            when (hint.iconType) {
                0 -> {
                    itemView.setBackgroundResource(DrawableIds.hintBackground0)
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.hintIcon0
                        )
                    )
                }

                1 -> {
                    itemView.setBackgroundResource(DrawableIds.hintBackground1)
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.hintIcon1
                        )
                    )
                }

                2 -> {
                    itemView.setBackgroundResource(DrawableIds.hintBackground2)
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.hintIcon2
                        )
                    )
                }

                3 -> {
                    itemView.setBackgroundResource(DrawableIds.hintBackground3)
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.hintIcon3
                        )
                    )
                }

                4 -> {
                    itemView.setBackgroundResource(DrawableIds.hintBackground4)
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.hintIcon4
                        )
                    )
                }

                100 -> {
                    itemView.setBackgroundResource(DrawableIds.hintBackground100)
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            DrawableIds.hintIcon100
                        )
                    )
                }
            }
            // The text is set on every bind, whatever the iconType.
            title.text = hint.title
            description.text = hint.body
        }
    }
}
