/*
 * Runs a debounced search screen and returns the user's choice to the calling activity. Typed text
 * schedules a search one second later on searchInputHandler, and results come back through the
 * shared view model's searchResultsData into TourSuggestionAdapter. Ticked hotels are kept in
 * selectedHotels and locked to one country through selectedCountryId, and are shown as chips in a
 * single-line flow layout with a "+N" counter for the ones that do not fit. Picking a destination
 * either asks the view model to load a country, whose answer returns through destinationLiveData
 * to handelResult and saveResult, or builds the result Intent directly. Every exit path sets an
 * activity result and finishes or goes back. Arguments are read with requireArguments in
 * onViewCreated and initSelectedHotels, so the fragment must be created with a Bundle.
 */
package kz.dalbera.presentation.screens.suggestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.showKeyboard
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.clear
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.databinding.ItemHotelSelectionBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.databinding.TourSuggestionScreenLayoutBinding
import kz.dalbera.presentation.adapters.TourSuggestionAdapter
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.enums.SearchType
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.screens.tour_creation.fragments.destination.DepartChangesDialog
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SingleClickListener
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SuggestionFragment :
    BaseAppFragment<TourSuggestionScreenLayoutBinding>(TourSuggestionScreenLayoutBinding::inflate) {
    /**
     * Scoped to the host activity, so lastSearchQuery, selectedItem and the LiveData outlive this
     * fragment's view.
     */
    private val viewModel: SuggestionViewModel by activityViewModel()
    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()

    private lateinit var searchResultsListAdapter: TourSuggestionAdapter
    /**
     * Debounce timer: each text change removes the pending searchQuery runnable and posts a new
     * one here.
     */
    private val searchInputHandler = Handler()

    /**
     * The pending debounced search, kept so the next keystroke or clearSearchLine can cancel it.
     */
    private var searchQuery: Runnable? = null
    /**
     * Null means no departure city; onDestinationSelected then skips loadCountry and returns
     * hotels directly.
     */
    private var fromCityId: Int? = null
    private var forCountryId: Int? = null
    private var searchType: SearchType = SearchType.ALL

    /**
     * True adds the choose and reset buttons and the bottom list padding, and hides gapView.
     */
    private val isFromListing by lazy {
        requireArguments().getBoolean("KEY_IS_FROM_HOTELS_LIST", false)
    }

    /**
     * Hotels the user has ticked. onHotelCheckChanged reassigns this field with a new list after
     * removing duplicate ids.
     */
    private var selectedHotels = arrayListOf<IntelligentSearchHotel>()
    /**
     * -1 means no country lock; any other value filters incoming results to that country in
     * displaySearchResults.
     */
    private var selectedCountryId: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so the adapter survives view recreation. Hotel taps go to
        // onHotelCheckChanged, which reads the hotel's isHotelSelected flag to decide between add
        // and remove.
        searchResultsListAdapter =
            TourSuggestionAdapter(requireActivity(), imageUrlProviderTool).apply {
                onHotelClick = {
                    onHotelCheckChanged(it)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            with(viewModel) {
                searchResultsData.observe(
                    viewLifecycleOwner,
                ) { displaySearchResults(it) }

                // A loaded destination goes to handelResult, which either shows the departure
                // warning or saves at once.
                observe(destinationLiveData, ::handelResult)
                // OK on the departure warning, also on one the system brought back
                childFragmentManager.setFragmentResultListener(DepartChangesDialog.KEY_OK, viewLifecycleOwner) { _, _ ->
                    saveResult(destinationLiveData.value)
                }

                // Failures go to the handleFailure override below, which hides progress before
                // delegating to the base class.
                failure(failure, ::handleFailure)
            }

            // Argument ids default to -1, and any non-positive id becomes null. For example,
            // countryId 0 gives forCountryId null, so the search is not limited to a country.
            arguments?.let { arg ->
                val countryId = arg.getInt("countryId", -1)
                val fromCityId =
                    arg.getInt("fromCityId", -1)

                forCountryId = if (countryId > 0) countryId else null
                this@SuggestionFragment.fromCityId =
                    if (fromCityId > 0) fromCityId else null
                // Any value that is not a SearchType, including a missing one, falls back to ALL.
                searchType =
                    when (val res = arg.getSerializable("search_type")) {
                        is SearchType -> res
                        else -> SearchType.ALL
                    }

                if (searchType == SearchType.HOTELS)
                    searchInput.setHint(R.string.search_hotel_string)

            }

            searchControlBlock.setNavigationOnClickListener(object :
                SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // RESULT_CANCELED is set before going back so the caller can tell that nothing
                    // was chosen.
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().onBackPressed()
                }
            })

            btnSearchClear.onSingleClick {
                this@SuggestionFragment.clearSearchLine()
            }

            with(searchResultList) {
                (this.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
                adapter = searchResultsListAdapter
            }

            searchInput.addTextChangedListener(object :
                TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Text equal to the view model's last query schedules nothing, so setting the
                    // same text again does not repeat the request.
                    if (s.toString() == viewModel.lastSearchQuery) {
                        return
                    }

                    // Cancelling the previous run means only the last text within one second is
                    // searched. Typing "par" and then "pari" 400 ms later gives one search, for
                    // "pari".
                    searchQuery?.let {
                        searchInputHandler.removeCallbacks(it)
                    }
                    btnSearchClear.visibility =
                        if (s.isNullOrEmpty()) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }

                    searchQuery = Runnable {
                        val query = s?.toString()

                        // HOT_HOTELS filters in the view model through filterHotelsByQuery. Other
                        // types call runSearchWithParams with the country, the departure city and
                        // the type string. A blank query only empties the list.
                        if (searchType == SearchType.HOT_HOTELS) {
                            if (query.isNullOrBlank()) {
                                clearSearchResults()
                            } else {
                                binding.root.post { showProgress() }
                                viewModel.filterHotelsByQuery(s.toString())
                            }
                        } else {
                            if (query.isNullOrBlank()) {
                                clearSearchResults()
                            } else {
                                binding.root.post { showProgress() }
                                viewModel.runSearchWithParams(
                                    s.toString(),
                                    forCountryId,
                                    fromCityId,
                                    searchType.typeStr
                                )
                            }
                        }
                    }

                    searchQuery?.let {
                        // This is the one-second debounce delay that the cancellation above relies
                        // on.
                        searchInputHandler.postDelayed(it, 1000L)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            searchInput.requestFocusFromTouch()
            // A destination tap returns a single item at once. It does not go through the
            // ticked-hotel list.
            searchResultsListAdapter.setOnDestinationClick {
                this@SuggestionFragment.onDestinationSelected(it)
            }

            // With ticked hotels, only the first one is passed to onDestinationSelected, which
            // still reads the whole selectedHotels list. With none ticked, onDestinationReset
            // returns an empty OK result.
            btnChooseSelectedHotels.onSingleClick {
                logUnlimited("---SuggestionFragment->onViewCreated->btnChooseSelectedHotels->Click")
                if (selectedHotels.isNotEmpty()) {
                    // The apply block runs after onDestinationSelected returns and logs the first
                    // hotel's name and id.
                    this@SuggestionFragment.onDestinationSelected(selectedHotels.first()).apply {
                        statisticsTool.listingMainHotelShow(selectedHotels.first().name, selectedHotels.first().id)
                    }
                } else {
                    this@SuggestionFragment.onDestinationReset()
                }
            }

            btnChooseSelectedHotels.isVisible = isFromListing
            updateListPadding(isFromListing)
            btnReset.isVisible = isFromListing
            gapView.isVisible = !isFromListing

            // This runs last because it calls onHotelCheckChanged, which needs the adapter
            // attached and the buttons' visibility already set.
            initSelectedHotels()
        }
    }

    /**
     * Empties the list and hides both the stub and the progress, leaving a blank screen instead of
     * the "no data" view.
     */
    private fun clearSearchResults() {
        searchResultsListAdapter.setData(emptyList())
        binding.noDataStub.gone()

        hideProgress()
    }

    override fun handleFailure(failure: Failure?) {
        hideProgress()
        super.handleFailure(failure)
    }

    private fun clearSearchLine() {
        with(binding) {
            searchInput.clear()
            // Removing the runnable after clear() matters: if clearing changes the text,
            // afterTextChanged schedules a blank-query run that would empty the list restored
            // below.
            searchQuery?.let { searchInputHandler.removeCallbacks(it) }
            searchInput.hideKeyboard()
            btnSearchClear.invisible()

            flSelectedHotels.gone()
            btnChooseSelectedHotels.visibility =
                if (selectedHotels.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            updateListPadding(selectedHotels.isNotEmpty())

            // The list is restored in order of priority: ticked hotels first, then the last search
            // results, then the empty stub.
            if (selectedHotels.isNotEmpty()) {
                searchResultsListAdapter.setData(selectedHotels)
                searchResultList.visible()
                noDataStub.gone()
            } else {
                val list = viewModel.searchResultsData.value
                // True when the list is null or empty. For null, null != false gives true and the
                // stub is shown.
                if (list?.isNullOrEmpty() != false) {
                    searchResultList.gone()
                    noDataStub.visible()
                } else {
                    searchResultsListAdapter.setData(list)
                    searchResultList.visible()
                    noDataStub.gone()
                }
            }
        }
    }

    /**
     * Items without a country do nothing. With a departure city, loadCountry is called with the
     * item's region only when no hotels are ticked, and its answer arrives through
     * destinationLiveData. Without a departure city, the result is returned at once.
     */
    private fun onDestinationSelected(item: IntelligentSearchHotel) {
        logUnlimited("---SuggestionFragment->onDestinationSelected->")
        val binding = binding

        if (item.country != null) {
            viewModel.selectedItem = item

            fromCityId?.let {
                viewModel.loadCountry(
                    item.country!!.id.toInt(),
                    if (selectedHotels.isEmpty()) {
                        item.region?.id?.toInt()?.let { listOf(it) }
                    } else {
                        null
                    },
                    it,
                )
            } ?: kotlin.run {
                saveHotelFlowResult()
            }
            // Only ALL logs as a general search selection; every other type is logged as a region
            // selection.
            if (searchType == SearchType.ALL)
                statisticsTool.selectSearchResultAll(binding.searchInput.text.toString())
            else
                statisticsTool.selectSearchResultRegion(binding.searchInput.text.toString())
        }
    }

    /**
     * Returns hotels without a destination. When nothing is ticked, the second
     * putParcelableArrayListExtra with the same key replaces the empty list with the single
     * selectedItem.
     */
    private fun saveHotelFlowResult() {
        val resultIntent = Intent()
        resultIntent.putParcelableArrayListExtra(
            "KEY_SELECTED_SUGGESTION_HOTELS",
            selectedHotels,
        )
        if (selectedHotels.isEmpty()) {
            resultIntent.putParcelableArrayListExtra(
                "KEY_SELECTED_SUGGESTION_HOTELS",
                arrayListOf(viewModel.selectedItem),
            )
        }
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    private fun initSelectedHotels() {
        with(binding) {
            // With single-line chips, hotels that do not fit are not wrapped; they are counted
            // into tvCountHiddenHotels instead.
            flowLayoutSelectedHotels.setItemSpacing(resources.getDimensionPixelSize(R.dimen.normal_4dp))
            flowLayoutSelectedHotels.setLineSpacing(resources.getDimensionPixelSize(R.dimen.normal_5dp))
            flowLayoutSelectedHotels.isSingleLine = true
            flSelectedHotels.setOnClickListener {
                clearSearchLine()
            }

            // Pre-selected hotels are marked selected and fed one at a time through
            // onHotelCheckChanged. This builds the chips and sets the country lock as if the user
            // had ticked them.
            requireArguments().getParcelableArrayList<IntelligentSearchHotel>(
                "SELECTED_HOTELS_IDS",
            ).let { hotels ->
                if (hotels != null && hotels.isNotEmpty()) {
                    hotels.forEach {
                        it.isHotelSelected = true
                        onHotelCheckChanged(it)
                    }
                }
            }

            // Keeps only the first hotel, marks it unselected and passes it through
            // onHotelCheckChanged, which removes it. For example, [A, B] becomes [A], then []. The
            // country lock then resets to -1 and the full results come back.
            btnReset.setOnClickListener {
                val selectedHotel = selectedHotels.firstOrNull() ?: return@setOnClickListener
                selectedHotels.clear()
                selectedHotel.isHotelSelected = false
                selectedHotels.add(selectedHotel)
                onHotelCheckChanged(selectedHotel)
                searchResultsListAdapter.clearSelections()
            }
        }
    }

    private fun onHotelCheckChanged(checkedHotel: IntelligentSearchHotel) {
        with(binding) {
            if (checkedHotel.country != null) {
                // Если в списке есть отели из других стран, оставляем только отели страны выбранного отеля
                val hasHotelsFromOtherCountry =
                    searchResultsListAdapter.hasHotelsFromOtherCountry(checkedHotel.country!!.id)
                if (hasHotelsFromOtherCountry) {
                    viewModel.searchResultsData.value?.let { list ->
                        searchResultsListAdapter.setData(
                            list.filter { it.country != null && it.country!!.id == checkedHotel.country!!.id }
                        )
                    }
                }
                // The lock is set even when a hotel is unticked; it returns to -1 only when the
                // selection becomes empty.
                selectedCountryId = checkedHotel.country!!.id
                if (checkedHotel.isHotelSelected) {
                    selectedHotels.add(checkedHotel)
                } else {
                    selectedHotels.remove(checkedHotel)
                }

                // distinctBy keeps the first hotel with each id, so a hotel that is pre-selected
                // and then ticked again is counted once.
                selectedHotels = selectedHotels.distinctBy { it.id }.toArrayList()

                if (selectedHotels.isEmpty()) {
                    selectedCountryId = -1L
                    searchResultsListAdapter.setData(viewModel.searchResultsData.value)
                }

                flSelectedHotels.visibility =
                    if (selectedHotels.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                btnChooseSelectedHotels.visibility =
                    if (selectedHotels.isNotEmpty() || isFromListing) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Padding follows the button's actual visibility, which also counts isFromListing.
                updateListPadding(btnChooseSelectedHotels.isVisible)

                var countHiddenHotels = 0
                btnChooseSelectedHotels.text =
                    getString(if (isFromListing) R.string.show_hotels else R.string.select_label) +
                    if (selectedHotels.isNotEmpty()) " (${selectedHotels.size})" else ""

                // All chips are rebuilt on every change, so countHiddenHotels starts from zero
                // each time.
                flowLayoutSelectedHotels.removeAllViews()
                selectedHotels.forEachIndexed { index, selectedHotel ->
                    val view = layoutInflater.inflate(
                        R.layout.item_hotel_selection, flowLayoutSelectedHotels, false
                    )

                    setupSelectedHotel(view, selectedHotel)
                    // measure(0, 0) measures with an UNSPECIFIED spec, giving the chip its natural
                    // width for the fit check.
                    view.measure(0, 0)

                    // The first chip is always shown, even when it is wider than the container.
                    if (checkViewFitParent(view, index) || index == 0) {
                        flowLayoutSelectedHotels.addView(view)
                        selectedHotel.isHotelShowInSelection = true
                    } else {
                        countHiddenHotels++
                        selectedHotel.isHotelShowInSelection = false
                        tvCountHiddenHotels.text = "+$countHiddenHotels"
                    }
                }

                tvCountHiddenHotels.visibility =
                    if (countHiddenHotels > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Assumes each chip is as wide as the current one. For a 600 px container and 150 px chips,
     * indexes 0 to 2 fit (150, 300, 450 ≤ 500), and index 3 needs 600 > 500, so it is hidden as
     * "+1".
     */
    private fun checkViewFitParent(item: View, itemPos: Int): Boolean =
        binding.flSelectedHotels.measuredWidth - 100 >= item.measuredWidth * (itemPos + 1)

    private fun setupSelectedHotel(item: View, selectedHotel: IntelligentSearchHotel) {
        val itemBinding = ItemHotelSelectionBinding.bind(item)
        // Loads a small, circle-cropped hotel photo into the chip, with a placeholder shown while
        // loading.
        Glide.with(item.context)
            .load(imageUrlProviderTool.getHotelPhotoSmall(selectedHotel.photo))
            .circleCrop()
            .placeholder(R.drawable.place_holder_hotel_layer_suggestion)
            .into(itemBinding.ivHotelImage)

        itemBinding.tvHotelName.text = selectedHotel.name
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when returning from the departure dialog.
        statisticsTool.screenViewEvent("Hotel - Search - 01", "SuggestionFragment")
    }

    /**
     * In alternative mode, saving waits for the dialog's KEY_OK result, which is registered in
     * onViewCreated. Otherwise the destination is saved at once.
     */
    private fun handelResult(destination: DestinationModel?) {
        if (requireArguments().getBoolean("is_alternative"))
            DepartChangesDialog.getInstance(
                destination?.departCityModel?.name ?: "",
            ).show(childFragmentManager)
        else {
            saveResult(destination)
        }
    }

    private fun saveResult(destination: DestinationModel?) {
        val resultIntent = Intent()

        var region: RegionModel? = null
        // When the country has no regions, a region is built from the selected item's region and
        // country ids.
        if (destination?.countryModel?.regionList.isNullOrEmpty()) {
            region = viewModel.selectedItem?.region?.let {
                RegionModel(
                    it.id.toInt(),
                    viewModel.selectedItem?.region?.name,
                    countyID = viewModel.selectedItem?.country?.id?.toInt(),
                )
            }
            // A region id of 0, a missing region or a null destination leaves the region list
            // unchanged.
            if (region != null && region.id != 0 && destination != null) {
                destination.countryModel?.regionList = listOf(region)
            }
        }
        if (destination != null) {
            // Hotels whose toHotelModel returns null are dropped from the destination, but they
            // remain in the Intent extra below.
            destination.hotelsModel = selectedHotels.mapNotNull { it.toHotelModel() }
        }
        resultIntent.putParcelableArrayListExtra(
            "KEY_SELECTED_SUGGESTION_HOTELS",
            selectedHotels,
        )
        resultIntent.putExtra("key_destination", destination)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * RESULT_OK with no extras tells the caller the selection was cleared, as distinct from
     * RESULT_CANCELED.
     */
    private fun onDestinationReset() {
        val resultIntent = Intent()
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * Null results only hide the stub and the progress; the list and buttons stay as they were.
     */
    private fun displaySearchResults(results: List<IntelligentSearchHotel>?) {
        hideStub()
        results?.let { it ->
            with(binding) {
                btnChooseSelectedHotels.visibility =
                    if (selectedHotels.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                flSelectedHotels.visibility =
                    if (selectedHotels.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                updateListPadding(selectedHotels.isNotEmpty())

                if (it.isNotEmpty()) {
                    noDataStubAnim.cancelAnimation()
                    noDataStub.setVisibility(View.INVISIBLE)

                    searchResultList.visibility = View.VISIBLE
                    val selectedCountry: Long? =
                        if (selectedCountryId == -1L) null else selectedCountryId

                    if (selectedCountry != null) {
                        // With a country lock, only that country's hotels are shown, and each is
                        // re-marked selected in place when it is in selectedHotels.
                        val filteredHotels =
                            it.filter { admirableHotel ->
                                admirableHotel.country != null &&
                                    admirableHotel.country!!.id == selectedCountryId
                            }.map {
                                it.apply {
                                    this.isHotelSelected = selectedHotels.contains(it)
                                }
                            }
                        searchResultsListAdapter.setData(filteredHotels)
                    } else {
                        searchResultsListAdapter.setData(it)
                    }
                } else {
                    // An empty result plays the stub animation and hides the list.
                    noDataStubAnim.playAnimation()
                    noDataStub.setVisibility(View.VISIBLE)

                    searchResultList.visibility = View.GONE
                }
            }
        }

        hideProgress()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The base back handling runs first, then the view model stops its observation.
        viewModel.cancelObserve()
    }

    /**
     * The retry action searches again with the trimmed text for every type except HOTELS, and only
     * when the text is not blank. For HOTELS it just hides the stub.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        with(binding) {
            val partNoConnectionBinding = PartNoConnectionBinding.bind(partNoConnection.root)
            showStub(
                errorModel,
                partNoConnectionBinding,
                {
                    searchInput.hideKeyboard()
                    if (searchType.typeStr != SearchType.HOTELS.typeStr) {
                        if (!searchInput.text.isNullOrBlank()) {
                            viewModel.runSearchWithParams(
                                searchInput.text.toString().trim(),
                                forCountryId,
                                fromCityId,
                                searchType.typeStr
                            )
                        }
                    } else {
                        hideStub()
                    }
                },
            )
        }
    }

    override fun showProgress() {
        binding.progressBar.root.visible()
    }

    /**
     * Every finished search, clear or failure brings the keyboard back, because this also calls
     * showKeyboard.
     */
    override fun hideProgress() {
        with(binding) {
            progressBar.root.gone()
            searchInput.showKeyboard()
        }
    }

    /**
     * Only the bottom padding changes. It is the strong_75dp dimension when the choose button is
     * shown and 0 otherwise; the other sides are kept.
     */
    private fun updateListPadding(isVisible: Boolean) {
        binding.searchResultList.setPadding(
            binding.searchResultList.paddingLeft,
            binding.searchResultList.paddingTop,
            binding.searchResultList.paddingRight,
            if(isVisible) resources.getDimension(R.dimen.strong_75dp).toInt() else 0
        )
    }
}
