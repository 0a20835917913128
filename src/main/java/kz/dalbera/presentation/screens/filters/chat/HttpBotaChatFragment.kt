/*
 * Runs a scripted chat screen that narrows a hotel search by tags and price ranges, then shows
 * matching hotels one at a time. Arguments are copied into HttpBotaChatViewModel and hotel info is
 * requested. Results come back through observed streams: handleTags starts the dialogue,
 * isFoundHotelsData decides between budget selection and the finish message, and handleFoundHotels
 * pages through hotels. The chat RecyclerView adapter and the fragment share the conversation
 * state, while the view model holds the selected tags and prices between steps. Every show* helper
 * calls hideInputs first, so it leaves only its own input panel visible.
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
import kz.dalbera.currency_tool.CurrencyTool
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentSmartFilterChatBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.presentation.adapters.SmartFilterPricesAdapter
import kz.dalbera.presentation.adapters.SmartFilterTagAdapter
import kz.dalbera.presentation.adapters.delegate_adapters.HttpChatDelegateAdapter
import kz.dalbera.presentation.adapters.delegates.ChatUserMessageDelegate
import kz.dalbera.presentation.adapters.delegates.HttpChatAutoMessageDelegate
import kz.dalbera.presentation.adapters.delegates.HttpChatHotelDelegate
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.screens.help.HelpViewModel
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.utils.binders.SocialNetworkBinder.SocialNetworkEnum
import kz.dalbera.utils.tools.SmartFilterTool
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SafeFlexboxLayoutManager
import kz.dalbera.view.listeners.scrollToViewPosition
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Uses two view models: HttpBotaChatViewModel drives the search, and HelpViewModel supplies the
 * messenger contacts used by the chat's messenger buttons.
 */
class HttpBotaChatFragment : BaseAppFragment<FragmentSmartFilterChatBinding>(
        FragmentSmartFilterChatBinding::inflate
) {
    private val viewModelHelp by viewModel<HelpViewModel>()
    private val viewModel by viewModel<HttpBotaChatViewModel>()
    private val imageUrlProviderTool by inject<ImageUrlProviderTool>()
    private val dateTool by inject<DateTool>()
    private val statisticsTool by inject<StatisticsTool>()
    private val preferences by inject<HtKzAppPreferences>()
    private val currencyTool by inject<CurrencyTool>()

    /**
     * Created on first use, so arguments and preferences are read only after the fragment is
     * attached. A null expert-recommend preference counts as false. Gallery requests go to the
     * view model, and handleGalleryForTour hands the loaded gallery back to this same delegate
     * instance.
     */
    private val hotelsDelegate by lazy {
        HttpChatHotelDelegate(
            imageUrlProviderTool,
            dateTool,
            preferences.getIsExpertsRecommend() == true,
            isHotelOrderFlow,
            isStoriesShowing
        ).apply {
            onOpenTour = this@HttpBotaChatFragment::openHotel
            onSmartHotelTagClick = this@HttpBotaChatFragment::openTagReview
            requestGallery = {
                viewModel.loadTourGallery(it)
            }
            swipePhoto = statisticsTool::swipePhotoEvent
        }
    }

    private val chatLayoutManager by lazy {
        LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Registers the user-message, auto-message and hotel delegates in the chat adapter. The
     * adapter calls scrollToBottom through onScrollToBottom, which keeps the newest message in
     * view.
     */
    private val chatAdapter by lazy {
        HttpChatDelegateAdapter(
            DelegateManager()
                .addDelegate(ChatUserMessageDelegate())
                .addDelegate(HttpChatAutoMessageDelegate().apply {
                    onMessageTagClick = this@HttpBotaChatFragment::openTagReview
                    onMessengerClick = this@HttpBotaChatFragment::messengersOnClick
                })
                .addDelegate(hotelsDelegate)
        ).apply {
            onScrollToBottom = this@HttpBotaChatFragment::scrollToBottom
        }
    }


    /**
     * Bundle.getBoolean returns false when the key is absent, so a missing argument selects the
     * non-order flow. Both price labels and hotel loading depend on this flag.
     */
    private val isHotelOrderFlow by lazy {
        requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")
    }


    /**
     * Selection changes go to onItemTagChanged, which copies them into the view model and updates
     * the add button and the counter.
     */
    private val tagsAdapter by lazy {
        SmartFilterTagAdapter(requireContext()).apply {
            onItemSelected = (
                this@HttpBotaChatFragment::onItemTagChanged
            )
        }
    }

    /**
     * The flag is passed on so that price options are labelled for the current flow, in the same
     * way as SmartFilterTool.resolveCategoryName.
     */
    private val pricesAdapter by lazy {
        SmartFilterPricesAdapter(
            requireContext(),
            isHotelOrderFlow
        )
                .apply {
            onItemSelected = (
                this@HttpBotaChatFragment::onItemPriceRangeChanged
            )
        }
    }


    /**
     * Order matters: the view model gets its arguments and starts loading before the UI is bound,
     * and the observers are registered last, so their handlers find the recyclers already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statisticsTool.eventBotaStart()
        initFromArgs()
        initUi()
        initObservers()
    }

    private fun initObservers() {
        observe(viewModel.resultHotelsLiveData, ::handleFoundHotels)
        observe(viewModel.liveRequestedGalleryInfo, ::handleGalleryForTour)
        observe(viewModel.availableTagsLiveData, ::handleTags)
        observe(viewModel.isFoundHotels, ::isFoundHotelsData)

        // On any failure the loading row is removed and the finish panel is offered, so the user
        // can change parameters instead of waiting.
        failure(viewModel.failure) {
            hideLoading()
            showFinishMessage()
        }

        // Loads support contacts for the default support city so that messengersOnClick has
        // Telegram and WhatsApp targets.
        viewModelHelp.getHelp(requireContext().getString(R.string.defaultSupportCity))
    }

    /**
     * If search params are missing, the method returns before hotelCount is set or hotels are
     * requested. The loading row shown by initChat then stays, and no data arrives. A missing
     * hotel total reads as 0.
     */
    private fun initFromArgs() {
        viewModel.idResearch = requireArguments().getString("KEY_RESEARCH_ID")
        viewModel.searchParams = requireArguments().getParcelable("KEY_SEARCH_PARAMS") ?: return
        viewModel.hotelCount = requireArguments().getInt("KEY_TOTAL_HOTEL")

        viewModel.loadHotelsInfo(isHotelOrderFlow)
    }

    private fun initUi() {
        initPrices()
        initChat()
        initClicks()
    }

    /**
     * Wires every input panel. Most handlers add a user message to the chat, log a statistics
     * event and then move to the next step.
     */
    private fun initClicks() = with(binding) {
        tbChat.setNavigationOnClickListener {
            statisticsTool.botaFuncClose()
            requireActivity().onBackPressed()
        }

        // Tags without a name are still passed to the view model filter, but they get no chat
        // bubble. One user message is added per named tag before the filter request starts.
        partChatInputTags.btnTagsAdd.setOnClickListener {
            val selectedTags = tagsAdapter.selectedTags
            statisticsTool.eventBotaAddTags(selectedTags.joinToString { it.name.orEmpty() })
            viewModel.selectedTags = selectedTags

            selectedTags.forEach {
                it.name?.let { name ->
                    chatAdapter.nextMessage(
                        ChatUserMessageModel(
                            name
                        )
                    )
                }
            }
            showLoading()
            viewModel.filterHotelsByTags()
        }
        // Going back from prices clears the chosen range and returns to tag selection without
        // adding the "another parameters" user message.
        partChatInputPrices.arrowBack.setOnClickListener {
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            toStartChat()
        }
        // Resets both tag and price selections and restarts from tag choice, adding a user message
        // that asks for other parameters (toStartChat with true).
        partChatNextHotel.btnReset.setOnClickListener {
            statisticsTool.eventBotaChangeParams(
                viewModel.selectedTags.joinToString { it.name.orEmpty() }
            )
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            tagsAdapter.clearSelectedTags()
            tagsAdapter.notifyDataSetChanged()
            toStartChat(true)
        }
        partChatNextHotel.btnChangeBudgetHotel.setOnClickListener {
            // The budget is logged before the selection is cleared, because pricesString reads
            // viewModel.selectedPrices.
            statisticsTool.eventBotaChangeBudget(pricesString)
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            tagsAdapter.clearSelectedTags()
            tagsAdapter.notifyDataSetChanged()
            selectBudget()
        }
        // If tags were loaded before, the chat returns to tag selection. Otherwise the chat
        // recycler is re-bound and hotel info is requested again, which makes handleTags run anew.
        partChatFinish.btnChangeParams.setOnClickListener {
            val availableTags = viewModel.availableTagsLiveData.value
            if (!availableTags.isNullOrEmpty()) {
                toStartChat()
            } else {
                initChat()
                viewModel.loadHotelsInfo(isHotelOrderFlow)
            }
        }
        partChatInputPrices.btnPriceAdd.setOnClickListener {
            statisticsTool.eventBotaBudgetSelected(pricesString)
            val pricesRange = viewModel.selectedPrices

            // The button is enabled only while a range is selected (see onItemPriceRangeChanged),
            // so a null range here just ends the click.
            if (pricesRange != null) {
                val categoryName = SmartFilterTool.resolveCategoryName(
                    pricesRange,
                    requireContext(),
                    isHotelOrderFlow
                )

                chatAdapter.nextMessage(ChatUserMessageModel(categoryName))
                filterHotelsByPrice()
            } else return@setOnClickListener
        }

        partChatFakeInputButtons.btnYesFakeFilter.setOnClickListener {
            statisticsTool.eventBotaFakeFilter()
            fakeFilter()
        }
        partChatBudgetSelection.btnSelectBudget.setOnClickListener {
            statisticsTool.eventBotaSelectBudget()
            selectBudget()
        }
        partChatFinish.btnChangeBudget.setOnClickListener {
            pricesAdapter.clearSelectedRange()
            pricesAdapter.notifyDataSetChanged()
            tagsAdapter.clearSelectedTags()
            tagsAdapter.notifyDataSetChanged()
            selectBudget()
        }
        // The fake loading runs for 4000 ms and is not hidden automatically. showChooseTags
        // removes it once the user name is available.
        partChatFakeInputButtons.btnNoSearchAllHotels.setOnClickListener {
            statisticsTool.eventBotaAllHotelsSearch()
            chatAdapter.nextMessage(ChatUserMessageModel.searchAllHotelsMessage(requireContext()))
            chatAdapter.showFakeLoading(lifecycleScope, 4000L, autoHideFakeLoading = false) {
                showChooseTags()
            }
        }
        // The view model is switched to five-best mode before the price filter runs. This also
        // changes the "more" button text and message in showNextHotelButtons and
        // handleFoundHotels.
        partChatBudgetSelection.btnShowFiveBest.setOnClickListener {
            statisticsTool.eventBotaFiveBest()
            chatAdapter.nextMessage(ChatUserMessageModel.showFiveBestMessage(requireContext()))
            viewModel.setFiveBestHotels()
            filterHotelsByPrice()
        }
    }

    /**
     * isChangeParams adds a user bubble before the bot's prompt. Both paths end on the tag input
     * panel.
     */
    private fun toStartChat(isChangeParams: Boolean = false) {
        if (isChangeParams)
            chatAdapter.nextMessage(ChatUserMessageModel.showAnotherParameters(requireContext()))
        chatAdapter.nextMessage(HttpChatAutoMessageModel.anotherParamsMessage(requireContext()))
        showTags()
    }

    /**
     * A null value is ignored. An empty list ends the chat with a no-tags message. Otherwise the
     * tag grid is bound, the counter is reset to 0 and the conversation starts. After
     * loadBestHotelsOnly has set isBestHotelOnly, a new tag list leads to the fake-filtered
     * message instead of a second greeting.
     */
    fun handleTags(tags: List<HotelTag>?) {
        if (tags == null) return

        if (tags.isEmpty()) {
            showChatNotAvailable()
            return
        }

        val flexboxLayoutManager = SafeFlexboxLayoutManager(requireContext())
                .apply {
                    flexWrap =
                            FlexWrap.WRAP
                    flexDirection =
                            FlexDirection.ROW
                    alignItems =
                            AlignItems.STRETCH
                }
        binding.partChatInputTags.rvTags.apply {
            layoutManager =
                    flexboxLayoutManager
            adapter =
                    tagsAdapter
            setHasFixedSize(false)
        }
        tagsAdapter.setItems(tags)
        setupTagSpan()

        if (viewModel.isBestHotelOnly) showChooseTagsFakeFiltered()
        else showWelcomeMessage()
    }

    /**
     * A null or false value is treated as no hotels found and shows the finish message.
     */
    fun isFoundHotelsData(isHotelsFound: Boolean?) {
        if (isHotelsFound == true) showChoosePriceMessage()
        else showFinishMessage()
    }

    private fun showChatNotAvailable() {
        hideLoading()
        chatAdapter.nextMessage(HttpChatAutoMessageModel.finishMessageNoTags(requireContext()))
        hideInputs()
    }

    /**
     * Shows a 4000 ms fake loading before the best-only reload. That loading is not hidden
     * automatically, and showChooseTagsFakeFiltered clears it when the reloaded tags arrive.
     */
    private fun fakeFilter() {
        chatAdapter.nextMessage(ChatUserMessageModel.yesSureMessage(requireContext()))
        chatAdapter.showFakeLoading(lifecycleScope, 4000L, autoHideFakeLoading = false) {
            loadBestHotelsOnly()
        }
    }

    private fun loadBestHotelsOnly() {
        viewModel.isBestHotelOnly = true
        viewModel.loadHotelsInfo(isHotelOrderFlow)
    }

    private fun selectBudget() {
        chatAdapter.nextMessage(ChatUserMessageModel.selectBudgetMessage(requireContext()))
        showPrices()
    }

    private fun filterHotelsByPrice() {
        showLoading()
        viewModel.filterHotelsByPriceRange(isHotelOrderFlow)
    }

    /**
     * The lower bound of the first available range is quoted in the budget prompt. If there are no
     * ranges, the method returns before hideLoading, so the loading row stays.
     */
    private fun showChoosePriceMessage() {
        val prices = viewModel.getAvailablePriceRanges()
        val minimal = prices.firstOrNull()?.lower ?: return
        pricesAdapter.setItems(prices)

        hideLoading()
        chatAdapter.nextMessage(
            HttpChatAutoMessageModel.selectBudgetMessage(
                requireContext(),
                minimal
            )
        )
        showBudgetSelection()
    }

    /**
     * Binds the chat recycler and shows the loading row. It also runs again when parameters change
     * with no tags available.
     */
    private fun initChat() {
        binding.rvChat.layoutManager = chatLayoutManager
        binding.rvChat.adapter = chatAdapter
        showLoading()
    }

    /**
     * The greeting depends on whether this is the user's first chat entry. A fake loading with the
     * adapter's default duration follows, and then the start message.
     */
    private fun showWelcomeMessage() {
        hideLoading()
        if (viewModel.isFirstChatEnter())
            chatAdapter.nextMessage(HttpChatAutoMessageModel.firstEnterWelcomeMessage(requireContext()))
        else
            chatAdapter.nextMessage(HttpChatAutoMessageModel.welcomeMessage(requireContext()))
        chatAdapter.showFakeLoading(
            lifecycleScope
        ) { showStartMessage() }
    }

    /**
     * The quoted hotel number is the real count scaled by 3.3. For example, a hotelCount of 10
     * gives 33.0, which roundToBigger then converts before it goes into the message.
     */
    private fun showStartMessage() {
        chatAdapter.nextMessage(
            HttpChatAutoMessageModel.startFoundHotel(
                requireContext(),
                (viewModel.hotelCount * 3.3).roundToBigger()
            )
        )
        showFakeAnswers()
    }

    private fun showFinishMessage() {
        hideLoading()
        chatAdapter.nextMessage(HttpChatAutoMessageModel.finishMessage(requireContext()))
        showFinishInputs()
    }

    /**
     * The name is fetched through a callback, so the loading row is hidden and the prompt is added
     * only once that name is available.
     */
    private fun showChooseTags() {
        viewModel.getUserName {
            chatAdapter.hideLoading()
            chatAdapter.nextMessage(HttpChatAutoMessageModel.selectTagsMessage(requireContext(), it))
            showTags()
        }
    }

    private fun showChooseTagsFakeFiltered() {
        viewModel.getUserName {
            chatAdapter.hideLoading()
            chatAdapter.nextMessage(
                HttpChatAutoMessageModel.messageFakeFiltered(
                    requireContext(),
                    viewModel.hotelCount,
                    it
                )
            )
            showTags()
        }
    }

    /**
     * Prices wrap in rows like the tags. The counter starts at 0 until a range is picked.
     */
    private fun initPrices() {
        val flexboxLayoutManager = SafeFlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        binding.partChatInputPrices.rvPrices.apply {
            layoutManager = flexboxLayoutManager
            adapter = pricesAdapter
            setHasFixedSize(false)
        }
        setupPriceSpan()
    }

    /**
     * currHotelPos lives in this call's closure, so each new result list resets paging to the
     * first hotel and replaces the click listener. The click logs the hotel being left, then
     * advances. With three hotels, two clicks show indexes 1 and 2, and a third click shows the
     * finish message.
     */
    fun handleFoundHotels(hotels: List<HttpHotelModel>?) {
        hideLoading()
        if (!hotels.isNullOrEmpty()) {

            var currHotelPos = 0
            showHotel(hotels, currHotelPos)

            binding.partChatNextHotel.btnGetMoreVariant.setOnClickListener {
                val selectedTags = viewModel.selectedTags
                hotels[currHotelPos].let {
                    statisticsTool.eventBotaGetMoreVariant(
                        selectedTags.joinToString { it.name ?: "" },
                        selectedTags.joinToString { it.usePercent?.toString() ?: "" },
                        it.hotelId.toString(),
                        it.hotelName
                    )
                }
                currHotelPos++
                chatAdapter.nextMessage(
                    ChatUserMessageModel.getMoreMessage(
                        requireContext(),
                        viewModel.isFiveBestSelected()
                    )
                )
                showHotel(hotels, currHotelPos)
            }
        } else showFinishMessage()
    }

    /**
     * Finds the chat item for the gallery's hotel. If several match, the last one wins. The update
     * is posted to the recycler so that it runs after the current layout pass, and then the
     * delegate receives the gallery.
     */
    fun handleGalleryForTour(galleryResponse: GalleryResponse?) {
        if (galleryResponse != null) {

            var indexToUpdate = -1
            chatAdapter.items.forEachIndexed { index, item ->
                (item as? HttpHotelModel)?.let {
                    if (it.hotelId == galleryResponse.idHotel) {
                        indexToUpdate = index
                    }
                }
            }

            if (indexToUpdate != -1) {
                binding.rvChat.post(Runnable {
                    chatAdapter.notifyItemChanged(indexToUpdate)
                    hotelsDelegate.onGalleryLoaded(galleryResponse)
                })
            }
        }
    }

    /**
     * Once position reaches the end of the list, the chat ends with the finish message instead of
     * an index error.
     */
    private fun showHotel(hotels: List<HttpHotelModel>, position: Int) {
        if (hotels.size > position) {
            showNextHotel(hotels, position)
        } else showFinishMessage()
    }

    /**
     * Each hotel adds two items: a bot message built from its tags, rating and review count, which
     * also holds the hotel itself, and then the hotel card. The last argument is true only for
     * index 2, the third hotel.
     */
    private fun showNextHotel(hotels: List<HttpHotelModel>, position: Int) {
        hotels[position].let { hotel ->
            chatAdapter.nextMessage(
                HttpChatAutoMessageModel.resultHotelMessage(
                    requireContext(),
                    hotel.tags,
                    hotel.rating,
                    hotel.bookingReviewsCount,
                    position == 2
                ).apply {
                    tags = hotel.tags.orEmpty()
                    messageDescribesTour = hotel
                }
            )
            chatAdapter.nextMessage(hotel)
            showNextHotelButtons()
        }
    }

    /**
     * Builds a HotelModel from the chat hotel, with fields the chat model lacks set to null. It
     * opens the hotel screen with the tapped tag preselected. allTags is not used.
     */
    fun openTagReview(tag: HotelTag, allTags: List<HotelTag>, tourModel: HttpHotelModel) {
        with(tourModel) {
            val hotelModel = HotelModel(
                hotelId = hotelId.toString(),
                latitude = null,
                longitude = null,
                category = null,
                name = hotelName,
                photo = photo,
                photosCount = photosCount,
                videoCount = videoCount,
                rating = rating,
                regionId = null,
                alias = null,
                weightedRating = null,
                starsNumber = stars,
                isRecommended = isRecommended,
                reviewsCount = reviewsCount,
                salesCount = salesCount,
                hotelClass = null,
                bookingReviewsCount = bookingReviewsCount,
                sumReviewCount = null
            )

            val hotelDetailsIntent = Intent(
                requireActivity(),
                HotelInfoActivity::class.java
            )
            hotelDetailsIntent.putExtra(
                "hotel_data",
                hotelModel
            )
            hotelDetailsIntent.putExtra(
                "key_like_switch_selected",
                true
            )
            hotelDetailsIntent.putExtra(
                "KEY_SMART_FILTER_SELECTED_TAGS",
                tag
            )

            hideProgress()
            startActivity(hotelDetailsIntent)
        }
    }

    /**
     * Any exception thrown while logging is swallowed, so a bad field cannot block opening the
     * hotel.
     */
    fun openHotel(tourModel: HttpHotelModel) {

        try {
            statisticsTool.selectHotelBotaFlow(
                tourModel.hotelName,
                tourModel.price.value,
                tourModel.country,
                tourModel.region,
                tourModel.stars.toString(),
                tourModel.rating?.toDouble() ?: 0.0,
                tourModel.bookingReviewsCount,
                viewModel.searchParams.dateFrom,
                viewModel.searchParams.nightsTo,
                isHotelOrderFlow,
                "",
            )
        } catch (e: Exception) {
        }

        val hotelDetailsIntent = Intent(
            requireActivity(),
            HotelInfoActivity::class.java
        )
            .apply {
                putExtra("key_from_search", true)
                putExtra("is_http_data", true)
                putExtra("key_hotel_name", tourModel.hotelName)
                putExtra("http_hotel_id", tourModel.hotelId)
                putExtra(
                    "http_hotel_region",
                    "${tourModel.country}, ${tourModel.region}"
                )
                putExtra("KEY_SEARCH_ID", viewModel.idResearch)
                putExtra("http_hotel_stars", tourModel.stars)
                putExtra("http_hotel_rating", tourModel.rating)
                putExtra("http_hotel_reviews_count", tourModel.reviewsCount)
                putExtra(
                    "http_hotel_booking_reviews_count",
                    tourModel.bookingReviewsCount
                )
                putExtra("KEY_ORDER_HOTEL_FLOW", isHotelOrderFlow)
                // The photo list extra is added only when the hotel has a photo, so the receiving
                // screen sees no list in place of an empty one.
                val photoList = ArrayList<String>()
                tourModel.photo?.let {
                    photoList.add(it)
                }
                if (photoList.isNotEmpty())
                    putStringArrayListExtra(
                        "http_hotel_photo_list",
                        photoList
                    )
                putExtra("http_hotel_search_params", viewModel.searchParams)
            }

        startActivity(hotelDetailsIntent)
    }

    /**
     * Keeps the view model's selection in sync and enables adding only when at least one tag is
     * chosen.
     */
    fun onItemTagChanged(tags: List<HotelTag>) {
        viewModel.selectedTags = tags
        binding.partChatInputTags.btnTagsAdd.isEnabled = tags.isNotEmpty()
        setupTagSpan(tags.size)
    }

    /**
     * A range counts as one selection. Null disables the add button and sets the counter to 0.
     */
    fun onItemPriceRangeChanged(selectedPrice: Range<Int>?) {
        viewModel.selectedPrices = selectedPrice
        binding.partChatInputPrices.btnPriceAdd.isEnabled = selectedPrice != null
        setupPriceSpan(if (selectedPrice == null) 0 else 1)
    }

    /**
     * Builds the counter text as a bold count followed by the R.string.of_three text at 70% size.
     * For example, 2 selected tags put a bold "2" before that text.
     */
    private fun setupTagSpan(count: Int = 0) {
        binding.partChatInputTags.tvSelectedTagCount.text = SpannableStringBuilder()
                .bold { append(count.toString()) }
                .append(getString(R.string.of_three), RelativeSizeSpan(0.7f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun setupPriceSpan(count: Int = 0) {
        binding.partChatInputPrices.tvSelectedPrice.text = SpannableStringBuilder()
                .bold { append(count.toString()) }
                .append(getString(R.string.of_one), RelativeSizeSpan(0.7f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Scrolls to the last adapter position, itemCount minus one.
     */
    fun scrollToBottom() {
        binding.rvChat.scrollToViewPosition(chatAdapter.itemCount - 1)
    }

    private fun showFakeAnswers() = with(binding) {
        hideInputs()
        partChatFakeInputButtons.llFakeButtons.visible()
        scrollToBottom()
    }

    /**
     * The tag list rebind is posted so that it runs after the panel becomes visible. The button
     * and counter are then restored from the tags already stored in the view model.
     */
    private fun showTags() {
        hideInputs()
        binding.partChatInputTags.clTagsInput.apply {
            visible()
            post(tagsAdapter::notifyDataSetChanged)
        }
        scrollToBottom()
        onItemTagChanged(viewModel.selectedTags)
    }

    /**
     * Restores the button state and counter from any range the view model already holds.
     */
    private fun showPrices() {
        hideInputs()
        binding.partChatInputPrices.clPricesInput.apply {
            visible()
            scrollToBottom()
        }
        onItemPriceRangeChanged(viewModel.selectedPrices)
    }

    /**
     * In five-best mode the button reads "show one more variant"; otherwise it uses the standard
     * "get more" label.
     */
    private fun showNextHotelButtons() {
        hideInputs()
        binding.partChatNextHotel.btnGetMoreVariant.text = getString(
            if (viewModel.isFiveBestSelected()) R.string.show_one_more_variant else R.string.get_more_variant
        )
        binding.partChatNextHotel.llButtonsNext.visible()
        scrollToBottom()
    }

    /**
     * The change-budget button is offered only when the view model has price groups to choose from
     * again.
     */
    private fun showFinishInputs() {
        val finishBinding = binding.partChatFinish
        hideInputs()
        finishBinding.llChatFinish.visible()

        val priceGroups = viewModel.availablePrices.pricesGroups
        if (!priceGroups.isNullOrEmpty()) {
            finishBinding.btnChangeBudget.visible()
        } else {
            finishBinding.btnChangeBudget.gone()
        }
        scrollToBottom()
    }

    private fun showBudgetSelection() {
        hideInputs()
        binding.partChatBudgetSelection.llBudgetSelection.visible()
        scrollToBottom()
    }

    /**
     * Hides all inputs while loading, so the user cannot start another step until a result handler
     * shows a panel.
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
     * Hides every input panel. All show* helpers call this first, so each one leaves only its own
     * panel visible.
     */
    private fun hideInputs() = with(binding) {
        partChatFakeInputButtons.llFakeButtons.gone()
        partChatNextHotel.llButtonsNext.gone()
        partChatBudgetSelection.llBudgetSelection.gone()
        partChatFinish.llChatFinish.gone()
        partChatInputPrices.clPricesInput.gone()
        partChatInputTags.clTagsInput.gone()
    }


    /**
     * Only Telegram and WhatsApp open a messenger, using contacts loaded by viewModelHelp. Other
     * values do nothing.
     */
    fun messengersOnClick(type: SocialNetworkEnum) {
        when (type) {
            SocialNetworkEnum.TELEGRAM -> SocialNetworkBinder.openSocialNetwork(
                    requireContext(),
                    viewModelHelp.getTelegram(),
                    SocialNetworkEnum.TELEGRAM
            )

            SocialNetworkEnum.WHATSAPP -> SocialNetworkBinder.openSocialNetwork(
                    requireContext(),
                    viewModelHelp.getWatsappOnline(),
                    SocialNetworkEnum.WHATSAPP)

            else -> {}
        }
    }


    /**
     * Formats the selected range as "lower-upper" with makePrice and the current currency string,
     * for statistics. It is empty when no range is selected.
     */
    private val pricesString: String
        get() = viewModel.selectedPrices?.run {
            "${
                lower.makePrice(
                    requireContext(),
                    currency = currencyTool.getCurrencyString()
                )
            }-${
                upper.makePrice(
                    requireContext(),
                    currency = currencyTool.getCurrencyString()
                )
            }"
        } ?: ""


    /**
     * Screenshots are handled only while the fragment is resumed. In that case the base handling
     * runs with a callback that logs a screenshot event for this screen.
     */
    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?){
        if (isResumed)
        super.onScreenShotDetected(uri, customDataCallback = {
            with(binding){
                statisticsTool.screenshotEvent("Listing - Bota")
            }
        })
    }
}
