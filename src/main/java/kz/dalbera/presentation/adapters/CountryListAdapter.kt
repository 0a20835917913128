/*
 * Binds country cards for a country selection list. Each card shows the name, a circular flag, a
 * visa label and a vaccine note. It also shows an optional line naming an alternative departure
 * city. Tapping a card passes its whole selection model to a callback that the owner sets.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemCountryBigBinding
import kz.dalbera.presentation.model.destination.country.CountrySelectionModel
import kz.dalbera.view.listeners.onSingleClick

class CountryListAdapter(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    context: Context,
    items: List<CountrySelectionModel> = listOf(),
) : SimpleAdapter<CountrySelectionModel, ItemCountryBigBinding>(
    context,
    ItemCountryBigBinding::inflate
) {

    /**
     * The owner assigns this callback; while it is null, taps do nothing.
     */
    var onCountryChoose: ((CountrySelectionModel) -> Unit)? = null

    init {
        // Items passed to the constructor are loaded right away, so the list is filled as soon as
        // it is created.
        setItems(items)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemCountryBigBinding>, position: Int) {

        holder.binding.apply {
            val countryAndDestinationModel = getItem(position)
            val currentCountry =
                countryAndDestinationModel?.countryModel

            // The name, flag, visa, vaccine and click fields are bound only when a country model
            // is present; otherwise those views keep their earlier values.
            currentCountry?.let { model ->

                model.visaType?.let { visaType ->
                    tvVisaCountry.visible()
                    tvVisaCountry.text = visaType.name

                } ?: tvVisaCountry.gone()

                // The vaccine note uses need_vaccine_state_2 when a vaccine is needed and there is
                // no visa, and need_vaccine_state_1 when both apply. It is hidden when
                // isNeedVaccine is false or null.
                when {
                    model.isNeedVaccine == true && model.visaType == null -> {
                        tvVaccine.text = tvVaccine.context.getString(R.string.need_vaccine_state_2)
                        tvVaccine.visible()
                    }
                    model.isNeedVaccine == true && model.visaType != null -> {
                        tvVaccine.text = tvVaccine.context.getString(R.string.need_vaccine_state_1)
                        tvVaccine.visible()
                    }
                    else -> {
                        tvVaccine.gone()
                    }
                }

                tvCountry.text = model.name
                // The flag URL comes from the country code, with an empty code used if it is
                // missing. Glide shows a placeholder while loading and crops the image to a
                // circle.
                Glide.with(context)
                    .load(imageUrlProviderTool.getFlagUrl78(currentCountry?.countryCode ?: ""))
                    .placeholder(R.drawable.placeholder_country)
                    .circleCrop()
                    .into(ivCountryFlag)

                // The click handler is attached only inside this branch, so a card without a
                // country model gets no handler from this bind.
                root.onSingleClick {
                    onCountryChoose?.invoke(countryAndDestinationModel!!)
                }
            }

            // The alternative destination line puts the departure city's genitive name into a
            // template, using an empty name if any link in the chain is null.
            if (countryAndDestinationModel?.alternativeDestination != null) {
                tvAlternativeDestination.text = root.context.getString(
                    R.string.alternative_city_placeholder,
                    countryAndDestinationModel
                        .alternativeDestination
                        ?.departCityModel
                        ?.nameGenitive ?: ""
                )
                tvAlternativeDestination.visible()
            } else {
                tvAlternativeDestination.gone()
            }
        }
    }
}
