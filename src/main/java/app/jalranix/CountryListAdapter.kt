/*
 * Supplies easyadapter view holders that show a Country's title in a simple text layout and report
 * taps through the countrySelected callback given to the controller.
 */
package app.jalranix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.country.Country
import app.ui.binding.SimpleTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

class CountryListAdapter(
    var countrySelected: (Country) -> Unit
) : BindableItemController<Country, CountryListAdapter.CountryViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CountryViewHolder {
        val countryCard = SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(countryCard)
    }

    override fun getItemId(data: Country): String {
        // The id is the item's hash code as text, so items with equal hash codes get the same id.
        return data.hashCode().toString()
    }

    inner class CountryViewHolder(private val binding: SimpleTextBinding) : BindableViewHolder<Country>(binding.root) {

        private var country: Country? = null

        override fun bind(country: Country) {
            this.country = country
            binding.root.text = country.title
            // The listener is replaced on every bind and captures that item, so a recycled holder
            // reports its current country; countrySelected is read at click time, so reassigning
            // it also affects existing holders.
            binding.root.setOnClickListener {
                countrySelected.invoke(country)
            }
        }
    }
}
