/*
 * Shows a list of cities in a bottom sheet with the current one marked and reports the tapped city
 * through a callback. newInstance stores the list and the current id in the fragment arguments. On
 * inflation they are read back, paired into selection models and handed to the adapter. The
 * adapter's selection handler fires the callback and then closes the sheet.
 */
package kz.dalbera.presentation.dialogs.help

import androidx.core.os.bundleOf

import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.help.CityModel
import kz.dalbera.data.network.model.help.CitySelectionModel
import kz.dalbera.databinding.BottomSheetCitySelectBinding
import kz.dalbera.presentation.adapters.HelpCityListAdapter
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment

class CitySelectBottomSheetFragment :
    BaseBottomDialogFragment<BottomSheetCitySelectBinding>(BottomSheetCitySelectBinding::inflate) {

    private var action: ((CityModel) -> Unit)? = null

    private lateinit var citySelectionModel: List<CitySelectionModel>
    override fun contentInflated(binding: BottomSheetCitySelectBinding) {
        val cityList: ArrayList<CityModel>? = arguments?.getParcelableArrayList(KEY_CITY_LIST)

        // When the key is absent, getInt yields -1. A null arguments bundle gives null instead,
        // and then no city is marked.
        val currentCity: Int? = arguments?.getInt(KEY_CITY_ID, -1)


        cityList?.let { list ->
            citySelectionModel = list.map { city ->
                val isChoose = currentCity?.let { it == city.id } ?: false
                CitySelectionModel(city, isChoose)
            }
        }

        binding.rvCitySelection.adapter = HelpCityListAdapter(requireActivity(), citySelectionModel)
            .apply {
                onCitySelected = {
                    action?.invoke(it)
                    dismiss()
                }
            }
    }


    companion object {
        private const val KEY_CITY_LIST = "key_city_list"
        private const val KEY_CITY_ID = "key_city_id"

        fun newInstance(
            list: List<CityModel>,
            currentId: Int,
            action: (CityModel) -> Unit
        ) = CitySelectBottomSheetFragment()
            .apply {
                arguments = bundleOf(
                    KEY_CITY_LIST to list.toArrayList(),
                    KEY_CITY_ID to currentId
                )
                this.action = action
            }
    }
}
