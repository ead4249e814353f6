/*
 * Supplies a title row that carries no data: createViewHolder inflates single_text, sets the
 * my_coins_title string once and wraps the view, so nothing is bound later.
 */
package app.board.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import `is`.mdk.app.R
import ru.surfstudio.android.easyadapter.controller.NoDataItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder

/**
 * Title row above the list of the user's board coins.
 */
class TelbeRoItemController : NoDataItemController<BaseViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // The cast throws ClassCastException unless the root of single_text is a TextView.
        val title = LayoutInflater.from(parent.context).inflate(R.layout.single_text, parent, false) as TextView
        title.setText(R.string.my_coins_title)
        return BaseViewHolder(title)
    }
}
