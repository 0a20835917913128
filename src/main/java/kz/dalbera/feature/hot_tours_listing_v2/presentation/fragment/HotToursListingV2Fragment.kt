/*
 * Shows a list of hotels with hot tours, plus a bar for choosing the departure city and
 * destination countries. setUi wires the back button, the two selector buttons and the hotel
 * RecyclerView. subscribeToObservables collects the view models' flows and routes each one to a
 * handle method, a router call or the adapter. The listing view model is shared through the host
 * activity and built from two view models owned by a stored main-activity instance. The two
 * adapter view models are scoped to this fragment and each receives the listing view model. User
 * clicks go back to the listing view model as UI events.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.extension.dpToPx
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.TextToEmojiConverter
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.common.intent.SelectedHotTourDataParcelable
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2ErrorEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.event.HotToursListingV2UIEvent
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.adapter.HotToursV2HotelsAdapter
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelPhotosItem
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.router.HotToursListingV2Router
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelPhotosAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelsAdapterViewModel
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import kz.dalbera.hot_tours_listing_v2.databinding.FragmentHotToursListingV2Binding
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.HotToursListingV2SelectedFiltersState
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotToursListingV2Fragment : BaseAppFragment<FragmentHotToursListingV2Binding>(
	FragmentHotToursListingV2Binding::inflate
) {
	
	private companion object {
		const val HOTELS_LIST_DIVIDER_THICKNESS = 15F
		/** Transparent: the divider only adds spacing between hotel items. */
		const val HOTELS_LIST_DIVIDER_COLOR = Color.TRANSPARENT
	}
	
	/**
	 * Supplies mainActivityInstance, which owns the two view models below.
	 */
	private val globalSharedParamsStore: GlobalSharedParamsStore by inject()
	
	/**
	 * The owner is the stored main-activity instance, not necessarily this fragment's activity. If
	 * nothing is stored, the first access throws NullPointerException.
	 */
	private val tourInfoViewModel: TourInfoViewModel by activityViewModel(
		ownerProducer = { globalSharedParamsStore.mainActivityInstance ?: throw NullPointerException("MainActivity has no stored instance!") }
	)
	
	private val tourSearchGlobalViewModel: TourSearchGlobalViewModel by activityViewModel(
		ownerProducer = { globalSharedParamsStore.mainActivityInstance ?: throw NullPointerException("MainActivity has no stored instance!") }
	)
	
	/**
	 * Created with tourInfoViewModel and tourSearchGlobalViewModel as Koin parameters, so first
	 * access also resolves both of them and needs the stored main-activity instance.
	 */
	private val hotToursListingV2ViewModel: HotToursListingV2ViewModel by activityViewModel(
		ownerProducer = { requireActivity() },
		parameters = { parametersOf(tourInfoViewModel, tourSearchGlobalViewModel) }
	)
	
	/**
	 * Scoped to this fragment and built around the activity-shared listing view model.
	 */
	private val hotToursListingV2HotelsAdapterViewModel:
			HotToursListingV2HotelsAdapterViewModel by viewModel(
		ownerProducer = { this },
		parameters = { parametersOf(hotToursListingV2ViewModel) }
	)
	
	/**
	 * Handed to the adapter below, and its photo state is collected in subscribeToObservables.
	 */
	val hotToursListingV2HotelPhotosAdapterViewModel:
			HotToursListingV2HotelPhotosAdapterViewModel by viewModel(
		ownerProducer = { this },
		parameters = { parametersOf(hotToursListingV2ViewModel) }
	)
	
	val router: HotToursListingV2Router by inject()
	private val textToEmojiConverter: TextToEmojiConverter by inject()
	private val currencyTool: CurrencyTool by inject()
	
	/**
	 * Lazy, so it is built on first access. It reads viewLifecycleOwner and binding, so it must
	 * not be touched before the view exists; setUi is where it is first assigned.
	 */
	private val rvHotelsListAdapter: HotToursV2HotelsAdapter by lazy {
		HotToursV2HotelsAdapter(
			context = requireActivity(),
			coroutineScope = viewLifecycleOwner.lifecycleScope,
			recyclerView = binding.rvHotelsList,
			layoutInflater = layoutInflater,
			requestToGetMorePhotos = { hotelItemId: Long, hotelPhotoUrls ->
				viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
					// Runs on the default dispatcher in the view lifecycle scope, so the work is
					// cancelled when the view is destroyed.
					createHotelPhotoItem(hotelItemId, hotelPhotoUrls)
				}
				return@HotToursV2HotelsAdapter
			},
			onClickHotel = { hotelItemData ->
				hotToursListingV2ViewModel.onUiEvent(
					uiEvent = HotToursListingV2UIEvent.OnClickHotelAdapterItem(
						hotelItem = hotelItemData
					)
				)
				return@HotToursV2HotelsAdapter
			},
			onClickHotelHotTour = { hotelItemData, hotTourItemData ->
				hotToursListingV2ViewModel.onUiEvent(
					uiEvent = HotToursListingV2UIEvent.OnClickHotelHotTourItem(
						hotelItem = hotelItemData,
						hotelHotToursItem = hotTourItemData
					)
				)
				return@HotToursV2HotelsAdapter
			},
			hotToursListingV2HotelPhotosAdapterViewModel = hotToursListingV2HotelPhotosAdapterViewModel,
			currencyTool = currencyTool
		)
	}
	
	/**
	 * Every flow is collected inside launchRepeatWhenCreated on the view lifecycle owner. With
	 * collectLatest, a new emission cancels the handler still running for the previous one. With
	 * collect, each emission is handled in order.
	 */
	override fun subscribeToObservables() {
		viewLifecycleOwner.launchRepeatWhenCreated {
			hotToursListingV2ViewModel.errorEventBus.collectLatest { errorEvent ->
				handleErrorEvent(errorEvent)
			}
		}
		viewLifecycleOwner.launchRepeatWhenCreated {
			// Null filter states are dropped, so the options bar keeps its last text until real
			// filters arrive.
			hotToursListingV2ViewModel.selectedFiltersState.filterNotNull()
				.collectLatest { selectedFilters -> handleSelectedFilters(selectedFilters) }
		}
		viewLifecycleOwner.launchRepeatWhenCreated {
			hotToursListingV2HotelsAdapterViewModel.hotelItemsState
				.collect { hotelsItems -> handleHotelItems(hotelsItems) }
		}
		viewLifecycleOwner.launchRepeatWhenCreated {
			hotToursListingV2HotelPhotosAdapterViewModel.hotelPhotosItemsState
				.collect { hotelPhotosItems -> handlePhotosItems(hotelPhotosItems) }
		}
		viewLifecycleOwner.launchRepeatWhenCreated {
			// Each emitted selection opens the hotel info feature from the current activity.
			hotToursListingV2ViewModel.hotelItemSelectedDataBus
				.collectLatest { hotelItemSelectedData ->
					router.openHotelInfoFeature(
						requireActivity(),
						hotelItemSelectedData
					)
				}
		}
	}
	
	override fun setUi() {
		
		// Read only for the log line below.
		val hotOfferId = arguments?.getString("key_hot_offer_id")
		// On API 33 and later, the typed getParcelable is used. On older versions, the untyped
		// call is safe-cast, so a value of another type becomes null instead of throwing.
		val dataFromIntent = arguments?.let { bundle ->
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
				"SelectedHotTourDataParcelable", SelectedHotTourDataParcelable::class.java
			) else @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("SelectedHotTourDataParcelable") as? SelectedHotTourDataParcelable
		}
		
		logUnlimited("---HotToursListingV2Fragment->setUi->ARGS->IntentConst.KEY_HOT_OFFER_ID=" + hotOfferId)
		logUnlimited("---HotToursListingV2Fragment->setUi->ARGS->dataFromIntent=" + dataFromIntent)
		
		// setupBlur comes from the base fragment and is applied to the blur frame.
		setupBlur(blurView = binding.blurFrame)
		
		// Finishes the whole activity rather than popping this fragment.
		binding.elementToolbar.btnBack.setDebounceClickListener {
			requireActivity().finish()
		}
		// The view model is told about the click before the router opens the selector fragment.
		binding.elementOptions.btnDepartSelector.setDebounceClickListener {
			hotToursListingV2ViewModel.onUiEvent(uiEvent = HotToursListingV2UIEvent.OnClickDepartSelector)
			router.openHotToursListingV2DepartSelectorFragment(
				fragment = this@HotToursListingV2Fragment
			)
		}
		binding.elementOptions.btnDirSelector.setDebounceClickListener {
			hotToursListingV2ViewModel.onUiEvent(uiEvent = HotToursListingV2UIEvent.OnClickDestinationSelector)
			router.openHotToursListingV2DestinationSelectorFragment(
				fragment = this@HotToursListingV2Fragment
			)
		}
		binding.rvHotelsList.run {
			adapter = rvHotelsListAdapter
			// Declares that item changes do not alter the RecyclerView's own size.
			setHasFixedSize(true)
			// The cast requires a LinearLayoutManager to be set on the list already. A null or
			// different layout manager throws here.
			addItemDecoration(
				MaterialDividerItemDecoration(
					requireActivity(),
					(this.layoutManager as LinearLayoutManager).orientation
				).apply {
					dividerColor = HOTELS_LIST_DIVIDER_COLOR
					// The dp constant is converted to pixels by dpToPx and truncated to Int.
					dividerThickness = requireActivity().dpToPx(HOTELS_LIST_DIVIDER_THICKNESS).toInt()
				}
			)
		}
	}
	
	/**
	 * Also makes the options bar visible, even if an error event had hidden it.
	 */
	fun handleSelectedFilters(selectedFilters: HotToursListingV2SelectedFiltersState) {
		binding.elementOptions.run {
			root.visible()
			
			// The genitive city name is preferred. If it is null or blank, cityName is used
			// instead. For example, genitive "" gives cityName.
			val departCityName = selectedFilters.selectedDepartCityData.cityNameGenitive?.run {
				this.ifBlank { null } ?: selectedFilters.selectedDepartCityData.cityName
			} ?: selectedFilters.selectedDepartCityData.cityName
			
			tvBtnDepartSelector.text = textToEmojiConverter.getCountryNameWithEmojiFlagText(
				countryName = departCityName,
				countryCode = selectedFilters.selectedDepartCityData.countryCode,
				isAddSpaceBetween = true
			)
			// Chosen by the number of selected destinations. For example, 3 countries gives the
			// plural string for 3, inserted into the some-countries text.
			tvBtnDirSelector.text = when (selectedFilters.selectedDestinationCountriesData.size) {
				0 -> {
					getString(R.string.hot_tours_listing_v2_filters_all_countries)
				}
				
				1 -> {
					// With exactly one element, firstOrNull never returns null here, but the name
					// and code are still read with safe calls.
					selectedFilters.selectedDestinationCountriesData.firstOrNull().let { selectedDestinationCountryData ->
						textToEmojiConverter.getCountryNameWithEmojiFlagText(
							countryName = selectedDestinationCountryData?.countryName,
							countryCode = selectedDestinationCountryData?.countryCode,
							isAddSpaceBetween = true
						)
					}
				}
				
				else -> {
					getString(
						R.string.hot_tours_listing_v2_filters_some_countries,
						resources.getQuantityString(
							R.plurals.country_plural,
							selectedFilters.selectedDestinationCountriesData.size,
							selectedFilters.selectedDestinationCountriesData.size
						)
					)
				}
			}
		}
	}
	
	fun handleHotelItems(hotelsItems: List<HotToursV2HotelsItems>) {
		// Passes a fresh copy, so the adapter never holds the same list object the state emitted.
		rvHotelsListAdapter.submitList(hotelsItems.toList())
	}
	
	fun handlePhotosItems(hotelPhotosItems: List<HotToursV2HotelPhotosItem>) {
		// Photo items go to the adapter through its own entry point, separate from submitList.
		rvHotelsListAdapter.submitHotelPhotosItemToAdapter(hotelPhotosItems)
	}
	
	fun handleErrorEvent(errorEvent: HotToursListingV2ErrorEvent) {
		logUnlimited("---HotToursListingV2Fragment->handleErrorEvent->" + errorEvent)
		binding.run {
			when (errorEvent) {
				
				// Shows the options bar and hides the error container.
				HotToursListingV2ErrorEvent.NoError -> {
					elementOptions.root.visible()
					containerError.gone()
				}
				
				// Both cases mean no initial selection is possible. The error text is shown and
				// the retry button is hidden, so no retry is offered.
				HotToursListingV2ErrorEvent.NoAvailableDepartCitiesForInitialSelection, HotToursListingV2ErrorEvent.NoAvailableDestinationCountriesForInitialSelection -> {
					elementOptions.root.invisible()
					containerError.visible()
					tvErrorDescription.text = getString(R.string.hot_tours_listing_v2_no_result_error)
					btnError.invisible()
				}
				
				is HotToursListingV2ErrorEvent.GeneralError -> {
					// Hiding the options bar with invisible keeps its layout space, unlike gone.
					elementOptions.root.invisible()
					containerError.visible()
					// An IOException shows the no-connection text. Any other exception shows the
					// generic listing error.
					tvErrorDescription.text = getString(
						if (errorEvent.errorException is IOException) R.string.no_connection_full
						else R.string.hot_tours_listing_v2_error
					)
					btnError.visible()
					// Each GeneralError replaces the listener, so retry runs the action carried by
					// the latest event.
					btnError.setDebounceClickListener { errorEvent.actionToRepeat.invoke() }
				}
				
				is HotToursListingV2ErrorEvent.TTLTimeIsOver -> {
					// Opens the expired screen and leaves the current views as they are.
					router.openHotToursListingV2ExpiredFragment(
						fragment = this@HotToursListingV2Fragment
					)
				}
			}
		}
	}
	
}
