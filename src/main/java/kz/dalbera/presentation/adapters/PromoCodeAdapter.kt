/*
 * Lists PromoByRegistration entries as promo cards whose texts depend on each entry's status.
 * Status 1 shows the registration bonus along with the entry's own amount and the count of promos
 * left. Status 2 shows the bonus for friends. The bonus totals, the remaining count and the
 * currency come in through the constructor and are shared by every card. A tapped card is passed
 * to onPromoChoose, which stays null until the caller sets it.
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
import kz.dalbera.databinding.ItemPromoBlockBinding
import kz.dalbera.view.listeners.onSingleClick

class PromoCodeAdapter(
    private val items: List<PromoByRegistration>,
    private val avBonusesForRegistration: Int,
    private val avBonusesForTour: Int,
    private val leftRegistrationPromo: Int,
    private val currencyTool: CurrencyTool
) : BaseAdapter(items.toMutableList()) {
    var onPromoChoose: ((PromoByRegistration) -> Unit)? = null

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): PromoViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val holder = ItemPromoBlockBinding.inflate(inflater, viewGroup, false)
        return PromoViewHolder(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder is bound as the PromoViewHolder type that onCreateViewHolder creates.
        onGetHolder<PromoViewHolder>(holder).bind(item, position)
    }

    inner class PromoViewHolder(private val binding: ItemPromoBlockBinding) :
        BaseViewHolder<PromoByRegistration, ItemPromoBlockBinding>(binding) {

        override fun bind(data: PromoByRegistration, position: Int) {
            with(binding) {
                // The listener is set on every bind so it always carries the entry currently
                // shown.
                root.onSingleClick { onPromoChoose?.invoke(data) }
                // itemView supplies the context and resources used to format the texts.
                with(itemView) {
                    // Status values other than 1 and 2 leave both texts untouched.
                    when (data.status) {
                        1 -> {
                            tvTitle.text = context.getString(
                                R.string.get_n_bonus,
                                avBonusesForRegistration.makePrice(context, currencyTool.getCurrencyString())
                            )
                            tvDescription.text = context.getString(
                                R.string.registration_promo_description,
                                data.amount.makePrice(context, currencyTool.getCurrencyString()),
                                resources.getQuantityString(R.plurals.promo_plurals,
                                    leftRegistrationPromo, leftRegistrationPromo)
                            )
                        }

                        2 -> {
                            tvTitle.text = context.getString(
                                R.string.n_bonus_for_friends,
                                avBonusesForTour.makePrice(context, currencyTool.getCurrencyString())
                            )
                            tvDescription.text = context.getString(
                                R.string.friends_promo_description
                            )
                        }
                    }
                }
            }
        }
    }
}
