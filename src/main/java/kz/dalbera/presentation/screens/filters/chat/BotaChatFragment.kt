/*
 * Runs a scripted hotel-picking chat. Search parameters and price limits are read from the
 * fragment arguments, BotaChatViewModel loads hotels and tags, and the user is then guided through
 * choosing tags, choosing a budget, and paging through hotel results one at a time. Every message
 * is appended to a ChatDelegateAdapter, which has delegates for user lines, automatic lines and
 * hotel cards. Each show helper calls hideInputs first, so at most one input panel at the bottom
 * is visible. The current tag and price selection lives in the view model; the two selection
 * adapters report changes back through onItemTagChanged and onItemPriceRangeChanged. Opening a
 * hotel starts HotelInfoActivity with extras built from the tour and the stored search params, and
 * logs a statistics event.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Range
import android.view.View
import androidx.core.text.bold
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.roundToBigger
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentSmartFilterChatBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.presentation.adapters.SmartFilterPricesAdapter
import kz.dalbera.presentation.adapters.SmartFilterTagAdapter
import kz.dalbera.presentation.adapters.delegate_adapters.ChatDelegateAdapter
import kz.dalbera.presentation.adapters.delegates.ChatAutoMessageDelegate
import kz.dalbera.presentation.adapters.delegates.ChatHotelDelegate
import kz.dalbera.presentation.adapters.delegates.ChatUserMessageDelegate
import kz.dalbera.presentation.adapters.hotels.HotelListAdapter
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.help.HelpViewModel
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.utils.binders.SocialNetworkBinder.SocialNetworkEnum.TELEGRAM
import kz.dalbera.utils.binders.SocialNetworkBinder.SocialNetworkEnum.WHATSAPP
import kz.dalbera.utils.tools.SmartFilterTool
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SafeFlexboxLayoutManager
import kz.dalbera.view.listeners.scrollToViewPosition
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Chat screen; the base class inflates the view binding through the passed inflate reference.
 */
class BotaChatFragment :
    BaseAppFragment<FragmentSmartFilterChatBinding>(FragmentSmartFilterChatBinding::inflate) {

    /**
     * Argument keys and timing. Country and region ids are read with the literal keys "COUNTRY_ID"
     * and "REGION_IDS" instead of constants from here.
     */
    companion object {
        private const val KEY_SEARCH_PARAMS = "KEY_SEARCH_PARAMS"
        private const val KEY_MIN_PRICE = "KEY_MIN_PRICE"
        private const val KEY_MAX_PRICE = "KEY_MAX_PRICE"
        private const val KEY_ORDER_HOTEL_FLOW = "KEY_ORDER_HOTEL_FLOW"

        /**
         * Milliseconds of fake typing shown before the scripted reply after the fake-filter and
         * search-all answers. showWelcomeMessage relies on the adapter's default delay instead.
         */
        private const val DELAY_ON_AUTO_MESSAGE = 4000L
    }

    /**
     * Used only for support contacts: getHelp is requested in initObservers, and messengersOnClick
     * later reads the Telegram and WhatsApp values from it.
     */
    private val viewModelHelp by viewModel<HelpViewModel>()
    private val viewModel by viewModel<BotaChatViewModel>()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val dateTool: DateTool by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val preferences: HtKzAppPreferences by inject()
    private val currencyTool: CurrencyTool by inject()

    /**
     * Hotel card delegate, built on first use of chatAdapter. It needs isHotelOrderFlow, so
     * arguments must already be attached by then.
     */
    private val hotelsDelegate by lazy {
        ChatHotelDelegate(
            imageUrlProviderTool,
            dateTool,
            preferences.getIsExpertsRecommend() ?: false,
            isHotelOrderFlow,
            isStoriesShowing = isStoriesShowing
        ).apply {
            // Gives the holder map shared through HotelsViewHolder's companion a fresh, empty
            // instance, so this chat starts with no entries in it.
            HotelListAdapter.HotelsViewHolder.snapMap = HashMap()
            onOpenTour = ::openHotel
            onSmartHotelTagClick = ::openTagReview
            // A card that needs pictures asks the view model. The answer comes back through
            // liveRequestedGalleryInfo into handleGalleryForTour.
            requestGallery = { idTour, hotelId ->
                viewModel.loadTourGallery(idTour, hotelId)
            }
        }
    }

    private val chatLayoutManager by lazy {
        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * The delegate order sets which delegate DelegateManager registers first. The adapter calls
     * back to scrollToBottom when it wants the list pinned to the newest message.
     */
    private val chatAdapter by lazy {
        ChatDelegateAdapter(
            DelegateManager()
                .addDelegate(ChatUserMessageDelegate())
                .addDelegate(
                    ChatAutoMessageDelegate().apply {
                        onMessageTagClick = ::openTagReview
                        onMessengerClick = ::messengersOnClick
                    }
                )
                .addDelegate(hotelsDelegate)
        ).apply {
            onScrollToBottom = ::scrollToBottom
        }
    }

    /**
     * Returns false when there are no arguments or the key is absent, because getBoolean defaults
     * to false.
     */
    private val isHotelOrderFlow by lazy {
        arguments?.getBoolean(KEY_ORDER_HOTEL_FLOW) ?: false
    }

    /**
     * The tag chooser reports every selection change to onItemTagChanged, which keeps the view
     * model and the add button in step.
     */
    private val tagsAdapter by lazy {
        SmartFilterTagAdapter(requireContext()).apply {
            onItemSelected = ::onItemTagChanged
        }
    }

    /**
     * The price chooser shares the order-flow flag with the hotel delegate. Selection changes go
     * to onItemPriceRangeChanged.
     */
    private val pricesAdapter by lazy {
        SmartFilterPricesAdapter(requireContext(), isHotelOrderFlow).apply {
            onItemSelected = ::onItemPriceRangeChanged
        }
    }

    /**
     * Loading is requested in initFromArgs before observers are attached. initUi attaches the chat
     * list and shows the loading row that the result handlers later hide.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statisticsTool.eventBotaStart()
        initFromArgs()
        initUi()
        initObservers()
    }

    /**
     * Gives the view model the search context and starts loading hotels. Without arguments, or
     * without a search params parcel, it returns early, so no limits are set and nothing is
     * loaded.
     */
    private fun initFromArgs() {
        viewModel.apply {
            arguments?.let { args ->
                val countryId = args.getInt("COUNTRY_ID")
                val regionIds = arguments?.getIntegerArrayList("REGION_IDS")
                arguments?.getParcelable<TourSearchParamsModel>(KEY_SEARCH_PARAMS)?.let { params ->
                    setSearchParams(countryId, regionIds, params)
                } ?: return

                // getInt yields 0 for a missing key, so absent limits reach setLimitPrices as 0.
                val priceFrom = requireArguments().getInt(KEY_MIN_PRICE)
                val priceTo = requireArguments().getInt(KEY_MAX_PRICE)
                setLimitPrices(priceFrom, priceTo)

                loadHotelsInfo()
            } ?: return
        }
    }

    private fun initUi() {
        initPrices()
        initChat()
        initClicks()
    }

    /**
     * Found hotels, gallery answers and available tags each drive one handler. handleTags is the
     * one that actually opens the conversation.
     */
    private fun initObservers() {
        observe(viewModel.resultHotelsLiveData, ::handleFoundHotels)
        observe(viewModel.liveRequestedGalleryInfo, ::handleGalleryForTour)
        observe(viewModel.availableTagsLiveData, ::handleTags)
        // Any load or filter failure drops the loading row and ends the chat with the finish
        // message and its buttons.
        failure(viewModel.failure) {
            hideLoading()
            showFinishMessage()
        }
        viewModelHelp.getHelp(requireContext().getString(R.string.defaultSupportCity))
    }

    /**
     * Wires every button of the six input panels. Each handler posts the user's answer into the
     * chat before moving to the next step.
     */
    private fun initClicks() = binding.apply {
        tbChat.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Echoes each named tag as a user message, shows loading, then filters hotels by tags. If
        // anything is left the flow goes to budget choice; otherwise it finishes.
        partChatInputTags.btnTagsAdd.setOnClickListener {
            val tags = tagsAdapter.selectedTags

            statisticsTool.eventBotaAddTags(
                tags.joinToString { it.name ?: "" }
            )

            viewModel.selectedTags = tags
            tags.forEach { tag ->
                tag.name?.let { chatAdapter.nextMessage(ChatUserMessageModel(it)) }
            }
            showLoading()

            viewModel.filterHotelsByTags { hasFiltered ->
                if (hasFiltered) {
                    showChoosePriceMessage()
                } else {
                    showFinishMessage()
                }
            }
        }

        // Going back from prices drops the chosen range. notifyDataSetChanged redraws the chips
        // without selection, then tag choice is offered again.
        partChatInputPrices.arrowBack.setOnClickListener {
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            toStartChat()
        }

        // Clears both chip selections in the adapters and restarts from tag choice. The statistics
        // event records the tags held before the reset.
        partChatNextHotel.btnReset.setOnClickListener {
            statisticsTool.eventBotaChangeParams(
                viewModel.selectedTags.joinToString { it.name ?: "" }
            )
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            tagsAdapter.clearSelectedTags()
            tagsAdapter.notifyDataSetChanged()

            toStartChat()
        }

        // The budget string is logged before the selections are cleared, so the event still
        // carries the old range.
        partChatNextHotel.btnChangeBudgetHotel.setOnClickListener {
            statisticsTool.eventBotaChangeBudget(
                pricesString
            )
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            tagsAdapter.clearSelectedTags()
            tagsAdapter.notifyDataSetChanged()
            selectBudget()
        }

        // When no tags were ever loaded, the chat is reattached and hotels are fetched again, so
        // handleTags re-runs the welcome. Otherwise the user returns to tag choice.
        partChatFinish.btnChangeParams.setOnClickListener {
            if (viewModel.availableTagsLiveData.value.isNullOrEmpty()) {
                initChat()
                viewModel.loadHotelsInfo()
            } else {
                toStartChat()
            }
        }

        // The budget event is logged before the null check, so it carries an empty string when no
        // range is selected. The selected range is echoed as its category name, then hotels are
        // filtered.
        partChatInputPrices.btnPriceAdd.setOnClickListener {
            statisticsTool.eventBotaBudgetSelected(
                pricesString
            )
            val selectedPrices = viewModel.selectedPrices ?: return@setOnClickListener

            chatAdapter.nextMessage(
                ChatUserMessageModel(
                    SmartFilterTool.resolveCategoryName(
                        selectedPrices,
                        requireContext(),
                        isHotelOrderFlow
                    )
                )
            )

            filterHotelsByPrice()
        }

        // The "yes" answer to the fake-filter question leads, after a fake delay, to tag choice
        // with the filtered-count message.
        partChatFakeInputButtons.btnYesFakeFilter.setOnClickListener {
            statisticsTool.eventBotaFakeFilter()
            fakeFilter()
        }

        // Offers the price chips directly from the budget-selection panel.
        partChatBudgetSelection.btnSelectBudget.setOnClickListener {
            statisticsTool.eventBotaSelectBudget()
            selectBudget()
        }

        // Same clearing as the change-budget button on the next-hotel panel, but without a
        // statistics event.
        partChatFinish.btnChangeBudget.setOnClickListener {
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            tagsAdapter.clearSelectedTags()
            tagsAdapter.notifyDataSetChanged()
            selectBudget()
        }

        // The "no" answer posts a search-all reply, then shows fake typing for
        // DELAY_ON_AUTO_MESSAGE before asking for tags. The false argument is passed through to
        // showFakeLoading unchanged.
        partChatFakeInputButtons.btnNoSearchAllHotels.setOnClickListener {
            statisticsTool.eventBotaAllHotelsSearch()
            chatAdapter.nextMessage(ChatUserMessageModel.searchAllHotelsMessage(requireContext()))
            chatAdapter.showFakeLoading(
                lifecycleScope,
                DELAY_ON_AUTO_MESSAGE,
                false
            ) { showChooseTags() }
        }

        // Switches the view model to five-best mode, then runs the same price filtering. Results
        // arrive through resultHotelsLiveData into handleFoundHotels.
        partChatBudgetSelection.btnShowFiveBest.setOnClickListener {
            statisticsTool.eventBotaFiveBest()
            chatAdapter.nextMessage(ChatUserMessageModel.showFiveBestMessage(requireContext()))
            viewModel.setFiveBestHotels()
            filterHotelsByPrice()
        }
    }

    /**
     * Shared restart step: an automatic "other parameters" line, then the tag panel.
     */
    private fun toStartChat() {
        chatAdapter.nextMessage(ChatAutoMessageModel.anotherParamsMessage(requireContext()))
        showTags()
    }

    /**
     * A null value is ignored. The chat starts only when there is at least one tag and the view
     * model holds hotels; otherwise it closes with the no-tags message.
     */
    internal fun handleTags(tags: List<HotelTag>?) {
        if (tags == null) return
        if (tags.isNotEmpty() && viewModel.hasHotels()) {
            val flexboxLayoutManager = SafeFlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
            }

            binding.partChatInputTags.rvTags.apply {
                layoutManager = flexboxLayoutManager
                adapter = tagsAdapter
                setHasFixedSize(false)
            }

            // Tags are loaded into the chooser before the counter and welcome are shown, so the
            // panel is ready when showTags later reveals it.
            tagsAdapter.setItems(tags)
            setupTagSpan()
            showWelcomeMessage()
        } else {
            showChatNotAvailable()
        }
    }

    /**
     * Terminal state: the no-tags message with every input panel hidden, so the user has nothing
     * left to press.
     */
    private fun showChatNotAvailable() {
        hideLoading()
        chatAdapter.nextMessage(ChatAutoMessageModel.finishMessageNoTags(requireContext()))
        hideInputs()
    }

    /**
     * Posts the user's "yes" reply, then fake typing before the filtered-count message.
     */
    private fun fakeFilter() {
        chatAdapter.nextMessage(ChatUserMessageModel.yesSureMessage(requireContext()))
        chatAdapter.showFakeLoading(
            lifecycleScope,
            DELAY_ON_AUTO_MESSAGE,
            false
        ) { showChooseTagsFakeFiltered() }
    }

    /**
     * Echoes the budget request as a user line and opens the price chips.
     */
    private fun selectBudget() {
        chatAdapter.nextMessage(ChatUserMessageModel.selectBudgetMessage(requireContext()))
        showPrices()
    }

    /**
     * Shows loading and filters by the current price or five-best choice. The chat continues when
     * resultHotelsLiveData emits.
     */
    private fun filterHotelsByPrice() {
        showLoading()
        viewModel.filterHotelsByPriceRange()
    }

    /**
     * Loads the ranges into the chip adapter and quotes the lower bound of the first range in the
     * budget prompt. With no ranges nothing happens and the loading row stays.
     */
    private fun showChoosePriceMessage() {
        with(viewModel.getAvailablePriceRanges()) {
            firstOrNull()?.lower?.let { amount ->
                pricesAdapter.setItems(this)
                hideLoading()
                chatAdapter.nextMessage(
                    ChatAutoMessageModel.selectBudgetMessage(
                        requireContext(),
                        amount
                    )
                )

                showBudgetSelection()
            }
        }
    }

    /**
     * Also reused by the change-params button to reattach the chat list, so it must stay safe to
     * call twice. It ends with the loading row visible.
     */
    private fun initChat() {
        binding.rvChat.apply {
            layoutManager = chatLayoutManager
            adapter = chatAdapter
        }
        showLoading()
    }

    private fun showWelcomeMessage() {
        hideLoading()

        // The first-visit check picks between the two greeting texts. Either way, the start
        // message follows after the adapter's default fake delay.
        if (viewModel.isFirstChatEnter()) {
            chatAdapter.nextMessage(ChatAutoMessageModel.firstEnterWelcomeMessage(requireContext()))
        } else {
            chatAdapter.nextMessage(ChatAutoMessageModel.welcomeMessage(requireContext()))
        }

        chatAdapter.showFakeLoading(lifecycleScope) { showStartMessage() }
    }

    /**
     * The quoted hotel count is the real count times 3.3, passed to roundToBigger; for example, 12
     * hotels give 39.6 before rounding.
     */
    private fun showStartMessage() {
        chatAdapter.nextMessage(
            ChatAutoMessageModel.startFoundHotel(
                requireContext(),
                (viewModel.getHotelCount() * 3.3).roundToBigger()
            )
        )
        showFakeAnswers()
    }

    /**
     * Ends the current run with the finish message and the finish buttons.
     */
    private fun showFinishMessage() {
        hideLoading()
        chatAdapter.nextMessage(ChatAutoMessageModel.finishMessage(requireContext()))
        showFinishInputs()
    }

    /**
     * The user name arrives through a callback, and the loading row is hidden only inside it. The
     * prompt therefore waits until the name is known.
     */
    private fun showChooseTags() {
        viewModel.getUserName { userName ->
            chatAdapter.hideLoading()
            chatAdapter.nextMessage(
                ChatAutoMessageModel.selectTagsMessage(requireContext(), userName)
            )
            showTags()
        }
    }

    /**
     * Like showChooseTags, but the message quotes the real hotel count instead of a plain prompt.
     */
    private fun showChooseTagsFakeFiltered() {
        viewModel.getUserName { userName ->
            chatAdapter.hideLoading()
            chatAdapter.nextMessage(
                ChatAutoMessageModel.messageFakeFiltered(
                    requireContext(),
                    viewModel.getHotelCount(),
                    userName
                )
            )
            showTags()
        }
    }

    /**
     * Chips wrap into rows that stretch to equal height. The counter starts at 0 before any range
     * is chosen.
     */
    private fun initPrices() {
        SafeFlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }.run {
            binding.partChatInputPrices.rvPrices.apply {
                layoutManager = this@run
                adapter = pricesAdapter
                setHasFixedSize(false)
            }
        }
        setupPriceSpan()
    }

    /**
     * Each emission replaces the more-variants listener. The closure keeps its own position
     * counter over this list, so paging restarts at 0 for new results.
     */
    internal fun handleFoundHotels(hotels: List<TourModel>?) {
        hideLoading()
        if (hotels.isNullOrEmpty()) {
            showFinishMessage()
        } else {
            var currHotelPos = 0
            showHotel(hotels, currHotelPos)
            binding.partChatNextHotel.btnGetMoreVariant.setOnClickListener {
                // Statistics are logged for the hotel currently on screen, before the counter
                // moves on.
                val hotel = hotels[currHotelPos]

                statisticsTool.eventBotaGetMoreVariant(
                    viewModel.selectedTags.joinToString { it.name ?: "" },
                    viewModel.selectedTags.joinToString { it.usePercent?.toString() ?: "" },
                    hotel.id,
                    hotel.combinedName ?: hotel.hotelModel?.name.orEmpty()
                )

                // With 3 hotels, taps move the position to 1 and 2; the third tap reaches 3, and
                // showHotel shows the finish message.
                currHotelPos++
                chatAdapter.nextMessage(
                    ChatUserMessageModel.getMoreMessage(requireContext(), viewModel.isFiveBestSelected())
                )
                showHotel(hotels, currHotelPos)
            }
        }
    }

    /**
     * Finds the newest chat item that is a TourModel with the gallery's tour id. If no such card
     * is in the list, the answer is dropped.
     */
    internal fun handleGalleryForTour(galleryResponse: GalleryResponse?) {
        if (galleryResponse == null) return

        val tourPosition = chatAdapter.items.indexOfLast { item ->
            (item as? TourModel)?.id == galleryResponse.idTour
        }

        if (tourPosition == -1) return

        // Posting defers the refresh until the list is idle. The item is redrawn first, then the
        // delegate is given the pictures.
        binding.rvChat.post {
            chatAdapter.notifyItemChanged(tourPosition)
            hotelsDelegate.onGalleryLoaded(galleryResponse)
        }
    }

    /**
     * Guards the index: a position at or past the list size ends the chat instead of reading out
     * of range.
     */
    private fun showHotel(hotels: List<TourModel>, currHotelPos: Int) {
        when {
            hotels.size > currHotelPos ->
                showNextHotel(hotels, currHotelPos)

            else -> showFinishMessage()
        }
    }

    /**
     * Each hotel adds two chat items: an automatic message describing it, then the tour card
     * itself. The more-variants button is then shown.
     */
    private fun showNextHotel(hotels: List<TourModel>, currHotelPos: Int) {
        val hotel: TourModel = hotels[currHotelPos]

        chatAdapter
            .nextMessage(
                ChatAutoMessageModel.resultHotelMessage(
                    requireContext(),
                    hotel.smartFilterTags,
                    hotel.hotelModel?.rating,
                    hotel.hotelModel?.bookingReviewsCount,
                    isBestHotel = currHotelPos == 2 // массив начинается с 0
                ).apply {
                    tags = hotel.smartFilterTags ?: listOf()
                    messageDescribesTour = hotel
                }
            )
        chatAdapter.nextMessage(hotel)
        showNextHotelButtons()
    }

    /**
     * Opens hotel details focused on the tapped tag, passing all tags of the hotel. The adults
     * count comes from the tour when it is known. If the copied params have no child ages, one 0
     * age is added per child; for example, touristChild 2 gives [0, 0].
     */
    internal fun openTagReview(
        selectedTag: HotelTag,
        hotelTags: List<HotelTag>,
        tour: TourModel,
    ) {
        val intent = Intent(requireActivity(), HotelInfoActivity::class.java).apply {
            putExtra("hotel_data", tour.hotelModel)
            putExtra("hotel_location", tour.countryModel)
            putExtra("key_combined_type", tour.tourType)
            putExtra("KEY_SMART_FILTER_SELECTED_TAGS", selectedTag)
            putParcelableArrayListExtra("HOTEL_TAGS", hotelTags.toArrayList())
            putExtra("KEY_ADULTS_AMOUNT_INT", tour.touristAdult)
            putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", tour.touristChild)
            putExtra("KEY_TOUR_ID_INT", tour.id)
            putExtra("key_tour_hash", tour.hash)
            // Airline code of the first airline, or null when the list is empty or absent.
            putExtra("key_airline_code", tour.airlineModelList?.takeIf { it.isNotEmpty() }?.first()?.code)
            putExtra("key_from_search", true)
            putExtra("key_tour_search_params", viewModel.searchParams.copy().apply {
                adultsAmount = tour.touristAdult ?: adultsAmount
                childrenAges = childrenAges ?: IntArray(tour.touristChild ?: 0).toList().toArrayList()
            })
        }
        startActivity(intent)

        // Logs the selection with zero or empty defaults for missing tour data. The class falls
        // back to the star count as text.
        statisticsTool.selectHotelTourFlow(
            tour.hotelModel?.name.orEmpty(),
            tour.price?.amount ?: 0.0,
            tour.countryModel?.name.orEmpty(),
            tour.countryModel?.regionList?.firstOrNull()?.name.orEmpty(),
            tour.hotelModel?.hotelClass ?: tour.hotelModel?.starsNumber?.toString().orEmpty(),
            tour.hotelModel?.rating ?: 0.0,
            tour.hotelModel?.bookingReviewsCount ?: 0,
            tour.dateFromString.orEmpty(),
            tour.nights ?: 0,
            true,
            tour.hotelModel?.recommendations?.joinToString { "${it.id}" }.orEmpty()
        )
    }

    /**
     * Same details screen as openTagReview, but no tag is preselected and the tags come from the
     * tour itself. It is logged under the chat flow event.
     */
    internal fun openHotel(tour: TourModel) {
        val intent = Intent(requireActivity(), HotelInfoActivity::class.java).apply {
            putExtra("hotel_data", tour.hotelModel)
            putExtra("hotel_location", tour.countryModel)
            putExtra("key_combined_type", tour.tourType)
            putExtra("KEY_ADULTS_AMOUNT_INT", tour.touristAdult)
            putExtra("KEY_CHILDREN_AMOUNT_LIST_INT", tour.touristChild)
            putParcelableArrayListExtra("HOTEL_TAGS", tour.smartFilterTags?.toArrayList())
            putExtra("KEY_TOUR_ID_INT", tour.id)
            putExtra("key_tour_hash", tour.hash)
            putExtra("key_airline_code", tour.airlineModelList?.takeIf { it.isNotEmpty() }?.first()?.code)
            putExtra("key_from_search", true)
            putExtra("key_tour_search_params", viewModel.searchParams.copy().apply {
                adultsAmount = tour.touristAdult ?: adultsAmount
                childrenAges = childrenAges ?: IntArray(tour.touristChild ?: 0).toList().toArrayList()
            })
        }
        startActivity(intent)

        statisticsTool.selectHotelBotaFlow(
            tour.hotelModel?.name.orEmpty(),
            tour.price?.amount ?: 0.0,
            tour.countryModel?.name.orEmpty(),
            tour.countryModel?.regionList?.firstOrNull()?.name.orEmpty(),
            tour.hotelModel?.hotelClass ?: tour.hotelModel?.starsNumber?.toString().orEmpty(),
            tour.hotelModel?.rating ?: 0.0,
            tour.hotelModel?.bookingReviewsCount ?: 0,
            tour.dateFromString.orEmpty(),
            tour.nights ?: 0,
            true,
            tour.hotelModel?.recommendations?.joinToString { "${it.id}" }.orEmpty()
        )
    }

    /**
     * Stores the selection in the view model so the add button can read it. The button is enabled
     * only when at least one tag is chosen.
     */
    internal fun onItemTagChanged(tags: List<HotelTag>) {
        viewModel.selectedTags = tags
        binding.partChatInputTags.btnTagsAdd.isEnabled = tags.isNotEmpty()
        setupTagSpan(tags.size)
    }

    /**
     * A single range can be chosen, so the counter shows 1 or 0 and the add button follows whether
     * a range exists.
     */
    internal fun onItemPriceRangeChanged(selectedRange: Range<Int>?) {
        viewModel.selectedPrices = selectedRange
        binding.partChatInputPrices.btnPriceAdd.isEnabled = selectedRange != null
        setupPriceSpan(selectedRange?.let { 1 } ?: 0)
    }

    /**
     * Shows the selected count in bold, followed by the of_three text at 70% size; the span covers
     * only the appended text.
     */
    private fun setupTagSpan(selectedTagCount: Int = 0) {
        val firstSpan = RelativeSizeSpan(0.7f)
        binding.partChatInputTags.tvSelectedTagCount.text = SpannableStringBuilder()
            .bold {
                append(selectedTagCount.toString())
            }
            .append(getString(R.string.of_three), firstSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Same layout as the tag counter, with the of_one suffix.
     */
    private fun setupPriceSpan(selectedRangeCount: Int = 0) {
        val firstSpan = RelativeSizeSpan(0.7f)
        binding.partChatInputPrices.tvSelectedPrice.text = SpannableStringBuilder()
            .bold {
                append(selectedRangeCount.toString())
            }
            .append(getString(R.string.of_one), firstSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Scrolls to the last item; called after every panel change so the newest message stays
     * visible.
     */
    internal fun scrollToBottom() {
        binding.rvChat.scrollToViewPosition(chatAdapter.itemCount - 1)
    }

    /**
     * Shows the yes/no panel that follows the start message.
     */
    private fun showFakeAnswers() {
        hideInputs()
        binding.partChatFakeInputButtons.llFakeButtons.visible()
        scrollToBottom()
    }

    /**
     * Re-applies the view model's stored tags so the button and counter match it when the panel
     * reopens.
     */
    private fun showTags() {
        hideInputs()
        binding.partChatInputTags.clTagsInput.visible()
        scrollToBottom()
        onItemTagChanged(viewModel.selectedTags)
    }

    /**
     * Re-applies the stored range so the price button and counter match the panel.
     */
    private fun showPrices() {
        hideInputs()
        binding.partChatInputPrices.clPricesInput.visible()
        scrollToBottom()
        onItemPriceRangeChanged(viewModel.selectedPrices)
    }

    /**
     * The button label depends on five-best mode and is set each time, because the panel is shared
     * by both modes.
     */
    private fun showNextHotelButtons() {
        hideInputs()
        val textResource = if (viewModel.isFiveBestSelected()) {
            R.string.show_one_more_variant
        } else {
            R.string.get_more_variant
        }
        binding.partChatNextHotel.btnGetMoreVariant.text = getString(textResource)
        binding.partChatNextHotel.llButtonsNext.visible()
        scrollToBottom()
    }

    /**
     * Change budget is offered only when a price range was chosen in this run.
     */
    private fun showFinishInputs() = with(binding.partChatFinish) {
        hideInputs()
        llChatFinish.visible()

        if (viewModel.selectedPrices == null) {
            btnChangeBudget.gone()
        } else {
            btnChangeBudget.visible()
        }

        scrollToBottom()
    }

    private fun showBudgetSelection() {
        hideInputs()
        binding.partChatBudgetSelection.llBudgetSelection.visible()
        scrollToBottom()
    }

    /**
     * Hides every input panel so nothing can be pressed while the adapter shows its loading row.
     */
    private fun showLoading() {
        hideInputs()
        chatAdapter.showLoading()
        scrollToBottom()
    }

    private fun hideLoading() {
        chatAdapter.hideLoading()
    }

    /**
     * Hides all six input panels. Every show helper calls this first to keep only one visible.
     */
    private fun hideInputs() = binding.apply {
        partChatFakeInputButtons.llFakeButtons.gone()
        partChatNextHotel.llButtonsNext.gone()
        partChatBudgetSelection.llBudgetSelection.gone()
        partChatFinish.llChatFinish.gone()
        partChatInputPrices.clPricesInput.gone()
        partChatInputTags.clTagsInput.gone()
    }

    /**
     * Opens the support contact for Telegram or WhatsApp using the values fetched by getHelp. Any
     * other network type is ignored.
     */
    internal fun messengersOnClick(snType: SocialNetworkBinder.SocialNetworkEnum) {
        when (snType) {
            TELEGRAM ->
                SocialNetworkBinder.openSocialNetwork(
                    requireContext(),
                    viewModelHelp.getTelegram(),
                    TELEGRAM
                )
            WHATSAPP ->
                SocialNetworkBinder.openSocialNetwork(
                    requireContext(),
                    viewModelHelp.getWatsappOnline(),
                    WHATSAPP
                )
            else -> return
        }
    }

    /**
     * The selected range as "lower-upper", each formatted with the current currency string, or
     * empty when no range is selected.
     */
    private val pricesString: String
        get() {
            val prices =
                viewModel.selectedPrices?.let {
                    "${it.lower.makePrice(requireContext(), currencyTool.getCurrencyString())}-${it.upper.makePrice(requireContext(), currencyTool.getCurrencyString())}"
                } ?: ""
            return prices
        }

    /**
     * Handles screenshots only while the screen is resumed. It passes the base class a callback
     * that logs the event with this screen's label instead of the one it received.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                statisticsTool.screenshotEvent("Listing - Bota")
            }
        }
    }
}
