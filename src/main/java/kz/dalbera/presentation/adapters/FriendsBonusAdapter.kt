/*
 * Lists clients who used a promo code, one row per PromoByRegistration with the client's name and
 * the bonus amount formatted as a price in the current currency. The description text depends on
 * isByRegistration. With that flag set it repeats the amount inside a message about both parties
 * receiving bonuses, and otherwise it uses a fixed message.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.makePrice
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.databinding.ItemFriendBonusBinding

class FriendsBonusAdapter(private val items: List<PromoByRegistration>, private val currencyTool: CurrencyTool) :
    BaseAdapter(items.toMutableList()) {
    /**
     * Read at bind time, so changing it affects only rows bound afterwards unless the adapter is
     * notified.
     */
    var isByRegistration: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFriendBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onGetHolder<FriendsViewHolder>(holder).bind(items[position], position)
    }

    inner class FriendsViewHolder(private val binding: ItemFriendBonusBinding) :
        BaseViewHolder<PromoByRegistration, ItemFriendBonusBinding>(binding) {
        override fun bind(item: PromoByRegistration, position: Int) {
            with(binding) {
                tvTotalAmount.text = item.usedClient?.name
                // The currency string comes from CurrencyTool on each bind, so every row uses the
                // current currency.
                tvAppliedBonusCount.text = item.amount.makePrice(itemView.context, currencyTool.getCurrencyString())
                // The amount is formatted again here to fill the placeholder in the registration
                // message.
                tvDescription.text = if (isByRegistration) itemView.context.getString(R.string.you_both_received_bonuses, item.amount.makePrice(itemView.context, currencyTool.getCurrencyString())) else
                    itemView.context.getString(R.string.already_received_bonuses)
            }
        }

    }

}
