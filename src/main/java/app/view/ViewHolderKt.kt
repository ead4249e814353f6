package app.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's view. */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
