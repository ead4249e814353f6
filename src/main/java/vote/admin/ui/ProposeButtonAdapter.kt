/*
 * Shows a single propose button whose item data is a Boolean flag. A click calls the callback with
 * no arguments. Binding and id creation both cast the item to Boolean, so any other type throws
 * ClassCastException.
 */
package vote.admin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import board.R
import kotlin.Function0
import layout.ProposeButtonBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class ProposeButtonAdapter(
	private val onButtonClick: Function0<Unit>,
) : BindingDelegate<Any, ProposeButtonAdapter.ProposeButtonViewHolder>() {

	// Create ViewHolder
	override fun createViewHolder(parent: ViewGroup): ProposeButtonViewHolder {
		val binding = ProposeButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ProposeButtonViewHolder(binding)
	}

	// Unique key
	override fun getItemId(data: Any): String = buildKey(data as Boolean)

	// Key builder
	protected fun buildKey(proposed: Boolean): String = "ProposeButtonController${proposed}"

	inner class ProposeButtonViewHolder(
		private val binding: ProposeButtonBinding,
	) : ItemController<Any>(binding.root) {
		private var proposed = false

		init {
			binding.button.setOnClickListener { onButtonClick() }
		}

		// Click handlers
		private fun onButtonClick() = onButtonClick.invoke()

		// Bind
		override fun bind(item: Any) = setProposed(item as Boolean)

		// Proposed
		fun setProposed(proposed: Boolean) {
			this.proposed = proposed
			binding.button.setText(if (proposed) R.string.propose_button_proposed else R.string.propose_button)
		}
	}

	private companion object
}
