/*
 * Shows hot-tour destination countries for a chosen departure city and lets the user change that
 * city or open offers for a country. A loading signal from the shared search view model asks the
 * screen's view model for a default departure city. The city update fills the header and requests
 * countries, and the country update fills the list. Picking another city goes through an activity
 * result and restarts the same request. One click flag, cleared on each click and set again in
 * onResume, blocks repeat navigation from both the city header and the country list.
 */
package kz.dalbera.presentation.screens.tour_search.hot_tour_info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.intent.SelectedHotTourDataParcelable
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentHotTourBinding
import kz.dalbera.presentation.adapters.HotCountriesAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.hot_offers_list.HotOfferListActivity
import kz.dalbera.presentation.screens.tour_creation.TourCreationActivity
import kz.dalbera.presentation.screens.tour_creation.fragments.depart.DepartSearchFragment
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HotTourInfoFragment :
    BaseAppFragment<FragmentHotTourBinding>(FragmentHotTourBinding::inflate) {

    /**
     * Both view models are scoped to the host activity, so their LiveData values outlive this
     * fragment's view and can be shared with sibling screens.
     */
    private val viewModel: HotTourInfoViewModel by activityViewModel()
    private val globalViewModel: TourSearchGlobalViewModel by activityViewModel()
    private val statisticsTool: StatisticsTool by inject()
    private val preferences: HtKzAppPreferences by inject()
    private val firebaseHelper: FirebaseRequestHelper by inject()
    private var cornerRadius: Int = 0
    /**
     * Shared by the departure header and the country list; it stays false from a successful click
     * until the next onResume.
     */
    private var isEnableClick = true
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logUnlimited("---HotTourInfoFragment->onViewCreated->")
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            cornerRadius = resources.getDimensionPixelSize(R.dimen.normal_10dp)
            failure(viewModel.failure, ::handleFailure)
            viewModel.departModelLiveData.observe(this@HotTourInfoFragment, ::handleDefaultData)
            viewModel.hotTourCountriesLiveData.observe(this@HotTourInfoFragment, ::loadRecycler)
            // Each loading signal asks for defaults: the selected city is the global destination's
            // departure name, and the fallback is the current departure name; either falls back to
            // the default support city string.
            globalViewModel.isDataLoadingLiveData.observe(this@HotTourInfoFragment) {
                viewModel.loadDefaultData(
                    globalViewModel.globalDestination?.departCityModel?.name
                        ?: getString(R.string.defaultSupportCity),
                    viewModel.departModelLiveData.value?.name ?: getString(R.string.defaultSupportCity)
                )
            }
            // The flag is cleared after launching, so further taps are ignored until the user
            // returns and onResume sets it again.
            crTourHotDepart.onSingleClick {
                if (isEnableClick) {
                    startDepartAction()
                    isEnableClick = false
                }
            }
            showSkeletonWhileLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Hot tours", "HotTourInfoFragment")
        isEnableClick = true
    }


    /**
     * Puts the screen into its loading state: shimmer on, departure header and empty stub hidden,
     * and four placeholder rows in the list. loadRecycler undoes this.
     */
    private fun showSkeletonWhileLoading() {
        binding.shSkeletonHot.visible()
        binding.crTourHotDepart.gone()
        binding.llHotCountryStub.gone()
        binding.rvCountryHotSearch.adapter = SkeletonAdapter(
            SkeletonAdapter.SkeletonType.HOT_COUNTRY_ITEM, 4
        )
    }

    /**
     * Receives each country list update; a null or empty list shows the empty stub instead of the
     * list.
     */
    fun loadRecycler(hotTourCountryModel: List<HotTourCountryModel>?) {
        if (!hotTourCountryModel.isNullOrEmpty()) {
            // Copies the list so the adapter gets its own ArrayList.
            val testList = ArrayList(hotTourCountryModel)
            binding.llHotCountryStub.gone()
            binding.rvCountryHotSearch.visible()
            binding.rvCountryHotSearch.adapter = HotCountriesAdapter(
                imageUrlProviderTool = imageUrlProviderTool,
                items = testList,
                currencySign = viewModel.getAppCurrency(),
                visaList = viewModel.visaTypeList.value,
                cornerRadius
            ).apply {
                onCountryClick = {
                    openHotTourOffer(it)
                }
            }
        } else {
            binding.llHotCountryStub.visible()
            binding.rvCountryHotSearch.gone()
        }
        // Runs for both filled and empty results, so the skeleton is always removed and the
        // departure header shown once any answer arrives.
        binding.shSkeletonHot.gone()
        binding.crTourHotDepart.visible()
        hideDialog()
        // Publishes the departure city behind the shown list to the shared search view model.
        globalViewModel.hotDepartModel.value = viewModel.departModelLiveData.value
    }

    private fun openHotTourOffer(modelTour: HotTourCountryModel) {
        //добавляем анти спам клик
        if (!isEnableClick) return
        // Departure ids and names can be null if no city has loaded yet; country values come from
        // the tapped item.
        val selectedHotTourParcelable = SelectedHotTourDataParcelable(
            departCityId = viewModel.departModelLiveData.value?.id,
            departCityName = viewModel.departModelLiveData.value?.name,
            dirCountryId = modelTour.country.id,
            dirCountryName = modelTour.country.name
        )
        val bundle = Bundle()
        bundle.putParcelable(selectedHotTourParcelable.getKeyName(), selectedHotTourParcelable)
        // A missing departure id is stored as 1.
        preferences.setCityId(viewModel.departModelLiveData.value?.id ?: 1)
        val intent = Intent(requireActivity(), HotOfferListActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        statisticsTool.selectHotDestinationCountry(modelTour.country.name ?: "")
        //переоткрываем после возврата на страницу
        isEnableClick = false
    }

    /**
     * The dialog's retry action reloads default data if no departure city exists yet; otherwise it
     * replays the known city, which requests the countries again.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            if (viewModel.departModelLiveData.value == null) {
                viewModel.loadDefaultData(
                    selectedCity = globalViewModel.globalDestination?.departCityModel?.name
                        ?: getString(R.string.defaultSupportCity),
                    defaultCity = viewModel.departModelLiveData.value?.name
                        ?: getString(R.string.defaultSupportCity)
                )
            } else handleDefaultData(viewModel.departModelLiveData.value)
        }
    }

    /**
     * Observer for the departure city: updates the header text, saves the genitive name (empty if
     * absent), loads the flag when there is a country code and requests that city's hot countries,
     * whose answer reaches loadRecycler. A null city changes nothing.
     */
    fun handleDefaultData(departModel: DepartCityModel?) {
        binding.apply {
            departModel?.let {
                tvTourHotDepart.text = it.name
                preferences.setDepartCity(it.nameGenitive ?: "")
                if (it.countryCode != null) ivDepartTourHot.visible()
                if (it.countryCode != null) Glide.with(this@HotTourInfoFragment)
                    .load(imageUrlProviderTool.getFlagUrl78(it.countryCode!!))
                    .placeholder(R.drawable.place_holder_flag).centerCrop()
                    .into(ivDepartTourHot)
                viewModel.getHotCountries(it)
            }
        }
    }

    /**
     * Opens the city picker with the current country and departure ids and the HOT_DEPART flag;
     * the answer comes back to onActivityResult under REQUEST_CODE_HOT.
     */
    private fun startDepartAction() {
        startActivityForResult(
            TourCreationActivity.getIntent(requireActivity(), "DepartSearchFragment_type")
                .apply {
                    putExtra(
                        "key_country_id",
                        viewModel.departModelLiveData.value?.countryId
                    )
                    putExtra(
                        "KEY_DEPART_ID_INT",
                        viewModel.departModelLiveData.value?.id
                    )
                    putExtra("HOT_DEPART", true)
                }, DepartSearchFragment.REQUEST_CODE_HOT
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.apply {
            // Only a successful result for the hot-departure request code with a non-null
            // departure model is handled; cancels and other codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == DepartSearchFragment.REQUEST_CODE_HOT) {
                    val departModel: DepartCityModel? =
                        data?.getParcelableExtra("key_depart_model")
                    if (departModel != null) {
                        // Setting the LiveData also notifies the observer, handleDefaultData,
                        // while the next line asks for countries with stories.
                        viewModel.departModelLiveData.value = departModel
                        viewModel.getHotCountries(departModel, isNeedStories = true)
                        // Shows the placeholders until loadRecycler receives the new list.
                        showSkeletonWhileLoading()
                        binding.tvTourHotDepart.text = departModel.name
                        preferences.setDepartCity(departModel.nameGenitive ?: "")
                        val countryCode = departModel.countryCode
                        // The flag view is hidden when the city has no country code and shown when
                        // a flag load is started.
                        if (countryCode == null || Glide.with(this@HotTourInfoFragment)
                                .load(imageUrlProviderTool.getFlagUrl64(countryCode)).centerCrop()
                                .into(ivDepartTourHot) == null
                        ) {
                            ivDepartTourHot.gone()
                        } else {
                            ivDepartTourHot.visible()
                        }
                        // Missing country code or name is sent to statistics as an empty string.
                        statisticsTool.selectHotDepart(
                            departIcaoCode = departModel.countryCode ?: "",
                            departName = departModel.name ?: ""
                        )
                    }
                }
            }
        }
    }

    override fun onScreenShotDetected(
        uri: Uri, customDataCallback: (() -> Unit)?
    ) {
        // Screenshots are reported only while this fragment is resumed, with a callback that
        // records a hot-offers screenshot event.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Search - Main", "hot-offers")
            }
        }
    }

    companion object {
        /**
         * Tag string for finding or adding this fragment through a FragmentManager.
         */
        const val FRAGMENT_TAG = "HotTourInfoFragmentTag"
    }

}
