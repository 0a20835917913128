/*
 * Shows one active tour package from a TourPackageModel passed in the fragment arguments. The
 * screen covers the status card with its payment buttons, documents, payer, personal manager,
 * tours, flights, passports, cashback, promo bonuses and excursions. onCreate reads the arguments,
 * and onViewCreated fills each block and asks the shared MyTourViewModel for bonuses and
 * excursions, whose results come back through the flows collected in subscribeToObservables. The
 * bonuses checkbox re-runs setupTour with the amounts that include or exclude bonuses, and
 * PriceChangedTimer animates the button prices through its livePrice. A payment opens
 * LinkViewerActivity for a result; onActivityResult records a failed or canceled payment in the
 * parent fragment's arguments and in a companion-level set of package ids, and that set drives the
 * status color and texts.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.makeLink
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.PartMyTourMultiToursBinding
import kz.dalbera.databinding.PartTourPackageContentBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.passports.presentation.passport.PassportActivity
import kz.dalbera.presentation.adapters.FlightAdapterV2
import kz.dalbera.presentation.adapters.my_tour.DocumentItem
import kz.dalbera.presentation.adapters.my_tour.TourPackageDocumentsAdapter
import kz.dalbera.presentation.adapters.my_tour.TourPackageToursAdapter
import kz.dalbera.presentation.adapters.my_tour.experience.TourExperiencesAdapter
import kz.dalbera.presentation.adapters.passports.PassportAdapter
import kz.dalbera.presentation.adapters.services.TourServicesPriceAdapter
import kz.dalbera.presentation.dialogs.credit.CreditReminderBottomDialog
import kz.dalbera.presentation.dialogs.document_ready.DocumentBottomDialog
import kz.dalbera.presentation.model.OrderStatisticModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.flight.ChooseFlightDataModel
import kz.dalbera.presentation.model.flight.FlightModelV2
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.passport.PassportListItem
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.presentation.model.tour_package.TourManagerModel
import kz.dalbera.presentation.model.tour_package.TourPackageFilesModel
import kz.dalbera.presentation.model.tour_package.TourPackageModel
import kz.dalbera.presentation.model.tour_package.TourPackagePayerModel
import kz.dalbera.presentation.model.tour_package.TourPackageWaitingFilesModel
import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsStateModel
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.presentation.screens.map.hotel.HotelMapActivity
import kz.dalbera.presentation.screens.my_tour.MyTourFragment
import kz.dalbera.presentation.screens.my_tour.MyTourViewModel
import kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus.bonus_by_tour.ShareBonusByTourActivity
import kz.dalbera.presentation.screens.my_tour.tour_packages.analytic.TourPackagesAnalyticsLogger
import kz.dalbera.presentation.screens.tour_order.difficultFlight.DifficultFlightActivity
import kz.dalbera.presentation.screens.tour_order.tour_details.PriceChangedTimer
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.utils.decorators.DefaultItemDecorator
import kz.dalbera.utils.decorators.LineItemDecorator
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.FileDownloadTool
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.utils.tools.toBitmap
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.toPhoneNumber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Must be hosted inside MyTourFragment within MainActivity, because both are cast without a check
 * in the lazy properties below. The view binding comes from
 * PartTourPackageContentBinding::inflate, passed to the base class.
 */
class ActiveTourPackageFragment :
    BaseAppFragment<PartTourPackageContentBinding>(PartTourPackageContentBinding::inflate) {

    /**
     * The cast runs on first access and throws ClassCastException if the host activity is not
     * MainActivity. Being lazy, it is not evaluated before the fragment is attached.
     */
    private val mainActivity by lazy {
        requireActivity() as MainActivity
    }

    /**
     * requireParentFragment throws if there is no parent fragment, and the cast throws if the
     * parent is not MyTourFragment. The discount, scroll, download and dialog calls all go through
     * this reference.
     */
    private val myTourFragment by lazy {
        requireParentFragment() as MyTourFragment
    }

    /**
     * Scoped to the activity, so every fragment of MainActivity that asks for MyTourViewModel
     * shares this instance and the same bonusesDataState, excursionsDataState and discount timer.
     */
    private val viewModel: MyTourViewModel by activityViewModel()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val dateTool: DateTool by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val preferences: HtKzAppPreferences by inject()
    private val tourPackagesAnalyticsLogger: TourPackagesAnalyticsLogger by inject()

    /**
     * Read from the arguments in onCreate. When it is null, onViewCreated skips every block inside
     * model?.let, so only the package number and the price observer are set up.
     */
    internal var model: TourPackageModel? = null
    /**
     * Gate for doIfIsClickEnabled. It stays false until onResume, and the first gated action sets
     * it back to false, so at most one payment or PDF screen opens per resume.
     */
    private var isClickEnable = false
    private var paymentStatus = ""
    /**
     * Chooses which amounts, links and button labels setupTour and startPriceAnimation use.
     * onViewCreated resets it to false and the bonuses checkbox listener changes it.
     */
    private var applyBonuses: Boolean = false
    /**
     * Comes from IS_FROM_TOUR_ORDER. setupCreditDialog sets it to false after the dialog opens, so
     * a later view of this same instance does not show the dialog again.
     */
    private var isFromOrder: Boolean = false
    /**
     * Set in onCreate when the first invoice has the state "refusal".
     */
    private var isReturn: Boolean = false
    /**
     * Written by the full and partial payment button clicks. On a successful result,
     * onActivityResult reads it to log the purchase, so it always describes the last button
     * pressed.
     */
    private var orderStatisticModel: OrderStatisticModel? = null

    /**
     * Emits (full, partial) price pairs while animating between two states. The observer
     * registered in onViewCreated writes each pair into the button texts.
     */
    private val priceChangeTimer = PriceChangedTimer()

    override fun onResume() {
        super.onResume()
        // Reopens the click gate every time the screen comes back, for example after returning
        // from the payment or document viewer.
        this.isClickEnable = true
        val intent = requireActivity().intent.extras
        // The activity intent flag is consumed by writing false back into the intent. The
        // "Payment" screen-view event is therefore sent once per flag, and later resumes send the
        // generic My Tour event.
        if (intent?.getBoolean("KEY_ORDER_HOTEL_FLOW") == true) {
            requireActivity().intent.putExtra("KEY_ORDER_HOTEL_FLOW", false)
            statisticsTool.screenViewEvent(
                "htl_My Tour",
                "ActiveTourPackageFragment",
                bundle = bundleOf("screen_status" to "Payment")
            )
        } else {
            statisticsTool.logEventForMyTour("Payment", "ActiveTourPackageFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logUnlimited("===ActiveTourPackageFragment->onCreate->")
        // getParcelable returns null when the key is missing. requireArguments on the next line
        // throws when there are no arguments at all, which newInstance always supplies.
        model = arguments?.getParcelable(TOUR_PACKAGE_MODEL_KEY)
        isFromOrder = requireArguments().getBoolean(IS_FROM_TOUR_ORDER)
        model?.apply {
            // Only the first invoice is checked. An empty invoice list leaves isReturn false.
            if (invoices.firstOrNull()?.state == "refusal") {
                isReturn = true
            }
            paymentStatus = this.status
        }
    }

    override fun subscribeToObservables() {
        // Both collectors run through launchRepeatWhenCreated on the view lifecycle. filterNotNull
        // skips the empty initial state, and collectLatest cancels a handler still running when a
        // newer value arrives.
        viewLifecycleOwner.launchRepeatWhenCreated {
            viewModel.bonusesDataState
                .filterNotNull()
                .collectLatest(subscribeToObservablesBonuses())
        }

        viewLifecycleOwner.launchRepeatWhenCreated {
            viewModel.excursionsDataState
                .filterNotNull()
                .collectLatest(subscribeToObservablesExcursions())
        }
    }

    /**
     * Returns the collector lambda for the bonuses flow. Every non-null list is passed to
     * handleTourPromo.
     */
    private fun subscribeToObservablesBonuses(): suspend (List<PromoByRegistration>) -> Unit {
        return {
            handleTourPromo(it)
        }
    }

    /**
     * Returns the collector lambda for the excursions flow. The map keyed by Int is passed as a
     * whole to onExcursionsLoaded.
     */
    private fun subscribeToObservablesExcursions(): suspend (Map<Int, TourExcursionsStateModel>) -> Unit {
        return {
            onExcursionsLoaded(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = this.model
        // The package's own currency is used when present, and the stored app currency otherwise.
        // The price animation observer below captures this value once per view.
        val currency = model?.currency ?: preferences.getCurrency()

        binding.tvPackageNumber.text = "№%s".format(model?.tourPackageId)

        // Bound to viewLifecycleOwner, so the observer is dropped with the view. Only animated
        // prices pass through here; setupTour writes the initial prices directly.
        priceChangeTimer.livePrice.observe(viewLifecycleOwner) {
            handlePriceUpdate(it, currency)
        }

        model?.let {
            // A package whose status is not "need-prepayment" is removed from the canceled set,
            // which clears its error color and texts. A package that still needs prepayment keeps
            // its canceled mark across view recreations.
            if (it.status != "need-prepayment") {
                canceledToursSingleton.remove(it.tourPackageId)
            }

            // The result comes back through bonusesDataState to handleTourPromo.
            viewModel.getBonusesByTour(it.tourPackageId)

            //Documents
            initDocuments(it.files, it.waitingFiles)
            //Payer
            setPayer(it.payer)
            //own manager
            setupOwnManager(it.manager)
            //Init tour
            setupToursInPackage(it, it.tours, it.type)
            //initFlightList
            initFlightList(it.flights2)
            //initPassportList
            val mutableList = mutableListOf<PassportListItem>()
            // The passports are copied into a new mutable list before they reach the adapter.
            mutableList.addAll(it.passports)
            initPassportList(mutableList)
            // Price block
            applyBonuses = false
            binding.viewMyTourStatus.useBonusesCheckBox.isChecked = applyBonuses
            // First call, with showButtonPrice left at true, so the button prices are written
            // directly without animation.
            setupTour(it)
            // The credit reminder is offered only when the screen was opened straight from a tour
            // order.
            if (isFromOrder) setupCreditDialog(it.totalCost)
            //initCashback
            initCashback(it.cashback, it.status)

            // On a toggle, setupTour runs with showButtonPrice false so it does not overwrite the
            // button texts. startPriceAnimation then moves those texts from the old amounts to the
            // new ones through livePrice.
            binding.viewMyTourStatus.useBonusesCheckBox.setOnCheckedChangeListener { _, isChecked ->
                applyBonuses = isChecked
                setupTour(it, false)
                startPriceAnimation()
            }

            // setupTemporaryDiscount hides the discount card and the parent's bottom discount
            // views.
            if (it.isAllowDiscount) {
                setupTemporaryDiscount(it.createdAt, it.amountForDiscount)
            }

            //show DocumentBottomDialog
            if (mainActivity.isShowDialog) {
                // isShowDialog on MainActivity is a one-shot request. Resetting it after showing
                // keeps later views from opening the dialog again.
                val dialog = DocumentBottomDialog.newInstance()
                dialog.show(childFragmentManager)
                mainActivity.isShowDialog = false
            }

            // Passes isAllowExcursions to the ViewModel; the result arrives through
            // excursionsDataState.
            viewModel.getExcursionsForTour(it.tourPackageId, it.isAllowExcursions)
        }
    }

    internal fun handleExcursions(exp: TourExcursionsStateModel?) {
        // A null state returns at once and leaves the progress bar, button and list as they were.
        exp ?: return

        if (exp.isLoading) {
            binding.pbExcursionsProgress.visible()
        } else {
            binding.pbExcursionsProgress.gone()
        }

        val experiences = exp.experiences.orEmpty()

        // The "all excursions" button is shown only for a non-blank URL. Its click logs analytics
        // and opens the URL in an external browser.
        val allEperiencesUrl = exp.experiencesUrl
        if (!allEperiencesUrl.isNullOrBlank()) {
            binding.btnAllExcursionsBtn.visible()
            binding.btnAllExcursionsBtn.setDebounceClickListener {
                tourPackagesAnalyticsLogger.myTourClickShowAllExperiences()

                openLinkInBrowser(allEperiencesUrl)
            }
        } else {
            binding.btnAllExcursionsBtn.gone()
        }

        // An empty list hides the list and its title but keeps the progress and button states set
        // above. The view analytics event is sent only for a non-empty list, on each such state.
        if (experiences.isEmpty()) {
            binding.rvExcursions.gone()
            binding.tvExcursionsTitle.gone()
            return
        }

        tourPackagesAnalyticsLogger.myTourStateExperiencesViewed()
        binding.rvExcursions.visible()
        binding.tvExcursionsTitle.visible()


        // Only the first EXPERIENCES_TO_SHOW items are bound; with 8 experiences, 5 are shown. A
        // click on an item with a null url passes an empty string to openLinkInBrowser.
        binding.rvExcursions.adapter = TourExperiencesAdapter(
            experiences.take(EXPERIENCES_TO_SHOW),
            onExperienceClick = {
                tourPackagesAnalyticsLogger.myTourClickExperience(
                    rating = it.rating,
                    reviewsCount = it.reviewCount,
                    title = it.title,
                    isChildFriendly = it.childFriendly,
                    discount = it.discountPercent,
                )
                openLinkInBrowser(it.url.orEmpty())
            },
        )


        // This handler can run once per emitted state. The count check adds the spacing decoration
        // only once; without it each run would add more spacing.
        if (binding.rvExcursions.itemDecorationCount == 0) {
            binding.rvExcursions.addItemDecoration(
                DefaultItemDecorator(
                    resources.getDimensionPixelOffset(R.dimen.auto_10dp),
                    true,
                    false,
                    false,
                    false,
                    false
                )
            )
        }
    }

    private fun openLinkInBrowser(url: String) {
        // Uses a plain ACTION_VIEW intent, so the system picks the app that handles the URL.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * Picks the stored credit bank with the smallest coefficient and shows totalCost times that
     * coefficient as the minimum monthly payment, dropping any fraction with toInt. With a
     * coefficient of 0.05 and totalCost 200000 the dialog shows 10000. With no stored banks
     * nothing opens and isFromOrder stays true.
     */
    private fun setupCreditDialog(totalCost: Int) {
        preferences
            .getCreditBank()
            .minByOrNull { it.coefficient }
            ?.let {
                val interest = it.coefficient
                val monthSum = totalCost * interest
                CreditReminderBottomDialog.open(
                    minPaymentPerMonth = monthSum.toInt(),
                    fragmentManager = childFragmentManager
                )
                this.isFromOrder = false
            }
    }

    internal fun handleTourPromo(list: List<PromoByRegistration>) = with(binding) {
        // The promo card is visible only for a non-empty list. For two promos of 1000 and 500 the
        // title shows 1500 in the stored app currency and the description gets the count 2.
        partPromocode.root.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        val amount = list.sumOf { it.amount }
        partPromocode.tvTitle.text =
            getString(
                R.string.title_bonuses_amount,
                amount.makePrice(
                    requireContext(),
                    preferences.getCurrency()
                )
            )
        partPromocode.tvDescription.text =
            getString(
                R.string.description_bonuses_count,
                list.size
            )

        // Opens the bonus sharing screen with the package id. The id is read from model when
        // clicked, so it is null when model is null.
        partPromocode.root.setOnClickListener {
            val intent = ShareBonusByTourActivity.getIntent(requireActivity()).apply {
                putExtra("from_tour_flag", true)
                putExtra("KEY_TOUR_ID_INT", model?.tourPackageId)
            }
            startActivity(intent)
        }
    }

    private fun setupTemporaryDiscount(createdAt: String?, amountForDiscount: Int) {
        // Every call hides the discount card, detaches the discount timer observers of this view
        // and asks the parent to remove and hide its bottom discount views.
        binding.partTemporaryDiscount.root.gone()
        viewModel.discountTimerLiveData.removeObservers(viewLifecycleOwner)
        myTourFragment.removeBottomTemporaryDiscount()
        myTourFragment.hideBottomDiscount()
    }

    override fun onPause() {
        // On every pause, the ViewModel timer is stopped and discount observers are detached, so
        // no discount updates reach a paused screen.
        super.onPause()
        viewModel.stopTimer()
        viewModel.discountTimerLiveData.removeObservers(viewLifecycleOwner)
        myTourFragment.removeBottomTemporaryDiscount()
    }

    private fun initCashback(cashback: Int?, status: String?) {
        with(binding.partTourCashback) {
            // A null cashback hides the card. Otherwise the card takes the status color from
            // getStatusColor and the amount is shown in the currency string of the stored app
            // currency, not in the package's own currency.
            if (cashback == null) {
                cashbackContainer.gone()
            } else {
                cashbackContainer.visible()
                cashbackContainer.setCardBackgroundColor(
                    getStatusColor(status)
                )
                tvCashbackAmount.text = cashback.makePrice(
                    requireContext(),
                    NumericTool.CurrencyTool.getCurrencyString(
                        requireContext(),
                        preferences.getCurrency()
                    )
                )

                // Opens LinkViewerActivity with only a key_link value; no URL is passed from here.
                cashbackContainer.setOnClickListener {
                    val intent =
                        LinkViewerActivity.getIntent(requireActivity())
                    intent.putExtra(
                        "key_link",
                        "bonus_faq_link"
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private fun setupOwnManager(manager: TourManagerModel?) {
        with(binding.cvOwnManager) {
            // A null manager hides the whole card through the run branch at the end.
            manager?.let {
                root.visible()


                // The placeholder is the profile drawable turned into a bitmap and wrapped as a
                // circular drawable, so it matches the circleCrop applied to the loaded photo.
                val responseBitmap =
                    ContextCompat.getDrawable(requireContext(), R.drawable.placeholder_profile)
                        .toBitmap()
                val responseCircularBitmap =
                    RoundedBitmapDrawableFactory.create(requireContext().resources, responseBitmap)
                responseCircularBitmap.isCircular = true

                Glide
                    .with(this@ActiveTourPackageFragment)
                    .load(it.photoLink)
                    .placeholder(responseCircularBitmap)
                    .circleCrop()
                    .into(ivOwnManager)

                //NAME
                val name = it.firstName ?: ""
                // The surname gets a leading space only when present: "Ann" and "Lee" give "Ann
                // Lee", and a missing surname gives "Ann". A missing first name gives an empty
                // string.
                val surname = it.secondName?.let { name -> " $name" }
                tvNameOwnManager.text = "%s%s".format(name, surname.orEmpty())

                //Social Link
                var isEmptySocial = true
                //TELEGRAM
                if (!it.telegram.isNullOrBlank()) {
                    // divider1 is shown with Telegram but hidden again whenever WhatsApp is
                    // absent, and divider2 is shown with WhatsApp but hidden whenever the phone is
                    // absent. A divider therefore stays only when the link after it is present.
                    tvTelegramOwnManager.visible()
                    isEmptySocial = false
                    divider1SocialLinkOwnManager.visible()
                    tvTelegramOwnManager.onSingleClick {
                        // The manager's welcome message is passed as extra data for the Telegram
                        // link; the WhatsApp link below does the same.
                        SocialNetworkBinder.openSocialNetwork(
                            context = requireContext(),
                            value = it.telegram,
                            type = SocialNetworkBinder.SocialNetworkEnum.TELEGRAM,
                            additional = it.welcomeMessage
                        )
                    }
                } else {
                    tvTelegramOwnManager.gone()
                }

                //WHATSAPP

                if (!it.whatsAppPhone.isNullOrBlank()) {
                    tvWhatsAppOwnManager.visible()
                    isEmptySocial = false
                    divider2SocialLinkOwnManager.visible()
                    tvWhatsAppOwnManager.onSingleClick {
                        SocialNetworkBinder.openSocialNetwork(
                            context = requireContext(),
                            value = it.whatsAppPhone,
                            type = SocialNetworkBinder.SocialNetworkEnum.WHATSAPP,
                            additional = it.welcomeMessage
                        )
                    }
                } else {
                    tvWhatsAppOwnManager.gone()
                    divider1SocialLinkOwnManager.gone()
                }

                //PHONE
                if (!it.phone.isNullOrBlank()) {
                    tvPhoneOwnManager.visible()
                    isEmptySocial = false
                    tvPhoneOwnManager.onSingleClick {
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            // ACTION_DIAL only fills the dialer with the number; it does not place
                            // the call.
                            data = Uri.parse("tel:${it.phone}")
                        }
                        startActivity(intent)
                    }
                } else {
                    tvPhoneOwnManager.gone()
                    divider2SocialLinkOwnManager.gone()
                }

                // Top padding only when no contact links are shown
                if (isEmptySocial) {
                    val context = requireContext()
                    // getDimension returns a float and toInt drops the fraction. The padding keeps
                    // the card's spacing when there are no links.
                    val pading = context.resources.getDimension(R.dimen.normal_20dp).toInt()
                    llSocialLinkOwnManager.setPadding(0, pading, 0, 0)
                } else {
                    llSocialLinkOwnManager.setPadding(0, 0, 0, 0)
                }
            } ?: kotlin.run {
                root.gone()
            }
        }
    }

    private fun startPriceAnimation() {
        this.model?.let {
            // Called after the checkbox has already changed applyBonuses, so the start values come
            // from the opposite state. When bonuses were just turned on, the full price animates
            // from amountForFullPayment to amountForFullPaymentWithBonuses, for example from
            // 100000 to 95000.
            val startTotalPrice =
                if (applyBonuses.not()) it.amountForFullPaymentWithBonuses else it.amountForFullPayment
            val startPrice =
                if (applyBonuses.not()) it.amountForPaymentWithBonuses else it.amountForPayment

            val endTotalPrice =
                if (applyBonuses) it.amountForFullPaymentWithBonuses else it.amountForFullPayment
            val endPrice =
                if (applyBonuses) it.amountForPaymentWithBonuses else it.amountForPayment

            // Each pair is (full, partial), in the same order handlePriceUpdate reads first and
            // second.
            priceChangeTimer.startAnimation(
                oldPrice = startTotalPrice to startPrice,
                newPrice = endTotalPrice to endPrice
            )
        }
    }

    private fun handlePriceUpdate(newPrice: Pair<Int, Int>, currency: String) = with(binding) {
        // The first value of the pair goes to the full payment button and the second to the
        // partial one, both in the currency captured in onViewCreated.
        viewMyTourStatus.fullPaymentButtonTextTV.text = newPrice.first.makePrice(
            requireContext(),
            currency,
        )
        viewMyTourStatus.partialPaymentButtonTextTV.text = newPrice.second.makePrice(
            requireContext(),
            currency,
        )
    }

    private fun isPaymentErrorOrCancel(): Boolean {
        // True when the package id is in the companion set or the cancel argument is still true.
        // setupTour clears the argument, so after the first setup only the set decides. A null
        // model id never matches the set.
        return canceledToursSingleton.contains(model?.tourPackageId) || arguments?.getBoolean(
            IS_TOUR_PAYMENT_CANCEL
        ) == true
    }

    internal fun onOpenMap(hotelDetailsInfoModel: HotelDetailsInfoModel) {
        val intent = Intent(requireActivity(), HotelMapActivity::class.java)
        intent.putExtra(
            "key_hotel_model", HotelModel(
                hotelDetailsInfoModel
            )
        )
        // Request code 0 is not one that onActivityResult reacts to; only
        // LinkViewerActivity.REQUEST_CODE is handled there.
        startActivityForResult(intent, 0)
    }

    private fun onOpenHotelInfo(hotel: HotelDetailsInfoModel) {
        // Returns only when the id fails isNotNullOrZero and the alias is null or blank. Either of
        // the two is enough to open the preview.
        if (!hotel.id.isNotNullOrZero() && hotel.alias.isNullOrBlank()) return
        HotelInfoActivity.openPreview(requireActivity(), hotel.id, hotel.alias, false)
    }

    private fun setupToursInPackage(
        tourPackageModel: TourPackageModel,
        tourList: List<PackageTourModel>?,
        productType: String?
    ) {
        // A null or empty tour list adds nothing to the tours container and leaves the details
        // link untouched.
        tourList?.let { safeTours ->
            if (safeTours.isNotEmpty()) {
                // Hotel clicks from the tour cards go to simpleOpenHotelInfo with this package id,
                // and map clicks go to onOpenMap.
                val tourInfoDelegate = TourInfoDelegate(
                    dateTool,
                    imageUrlProviderTool,
                    { hotel, _ ->
                        simpleOpenHotelInfo(tourPackageModel.tourPackageId, hotel)
                    },
                    ::onOpenMap
                )
                when {
                    // A single tour gets two views from the delegate: an ACTIVE card in the tours
                    // container and a header in flHotelHeaderMyTour. The header has a photo only
                    // when IS_ONE_TOUR_PACKAGE was set.
                    tourList.size == 1 -> {
                        val model = tourList.first()
                        val hotelView = tourInfoDelegate.createView(
                            type = TourInfoDelegate.ACTIVE,
                            inflater = LayoutInflater.from(requireContext()),
                            parentView = binding.flToursContainerTourPackage,
                            isList = true
                        )
                        // An id of 0 hides the hotel details link. The click listener below is
                        // still attached, and onOpenHotelInfo can still open the hotel by alias.
                        if (model.hotel.id == 0 ) binding.tvHotelDetails.gone()
                        binding.tvHotelDetails.onSingleClick {
                            tourList.firstOrNull()?.let { onOpenHotelInfo(it.hotel) }
                        }
                        val headerHotel = tourInfoDelegate.createView(
                            type = if (requireArguments().getBoolean(IS_ONE_TOUR_PACKAGE)) TourInfoDelegate.HEADER else TourInfoDelegate.HEADER_NO_PHOTO,
                            inflater = LayoutInflater.from(requireContext()),
                            parentView = binding.flHotelHeaderMyTour,
                            isList = true
                        )
                        binding.flHotelHeaderMyTour.visible()
                        tourInfoDelegate.setupTourInfo(
                            requireActivity(),
                            false,
                            headerHotel,
                            model,
                            productType
                        )
                        tourInfoDelegate.setupTourInfo(
                            requireActivity(),
                            true,
                            hotelView,
                            model,
                            productType
                        )
                    }

                    else -> {
                        logUnlimited("---ActiveTourPackageFragment->setupToursInPackage->ELSE")
                        // Several tours share one horizontal pager in the tours container, so the
                        // single-tour header is hidden.
                        binding.flHotelHeaderMyTour.gone()
                        val view = PartMyTourMultiToursBinding.inflate(
                            LayoutInflater.from(requireContext()),
                            binding.flToursContainerTourPackage,
                            true,
                        )
                        val rv = view.rvToursTourPackage
                        val adapter = TourPackageToursAdapter(
                            context = requireContext(),
                            tourInfoDelegate = tourInfoDelegate,
                            isActive = true,
                            tours = tourList,
                            packageType = productType
                        )
                        // PagerSnapHelper stops the list on one card per swipe. The position
                        // listener reacts only when scrolling becomes idle.
                        rv.attachSnapHelperWithListener(
                            snapHelper = PagerSnapHelper(),
                            behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                            onSnapPositionChangeListener = object :
                                SnapOnScrollListener.OnSnapPositionChangeListener {
                                override fun onSnapPositionChange(position: Int) {
                                }
                            }
                        )

                        // In the multi-tour case the details link always opens the first tour's
                        // hotel, whichever card is showing.
                        binding.tvHotelDetails.onSingleClick {
                            tourList.firstOrNull()?.let { onOpenHotelInfo(it.hotel) }
                        }

                        // Horizontal LinearLayoutManager with OffsetItemDecoration for card
                        // spacing. The indicator is attached to the same list and starts at
                        // position 0.
                        rv.apply {
                            setHasFixedSize(true)
                            addItemDecoration(OffsetItemDecoration(context))
                            layoutManager = LinearLayoutManager(
                                requireContext(),
                                LinearLayoutManager.HORIZONTAL, false
                            )
                            this.adapter = adapter
                        }
                        view.pagerIndicator.attachToRecyclerView(view.rvToursTourPackage)
                        view.pagerIndicator.setCurrentPosition(0)
                    }
                }
            }
        }
    }

    private fun simpleOpenHotelInfo(tourPackageId: Int?, hotel: HotelDetailsInfoModel?) {
        // A null hotel opens nothing, but the statistics event is still sent with null hotel
        // fields.
        hotel?.let { hotelModel ->
            HotelInfoActivity.open(requireContext(), hotelModel.id)
        }
        statisticsTool.openHotelFromMyTour(
            tourPackageId = tourPackageId,
            hotelId = hotel?.id,
            hotelName = hotel?.name
        )
    }

    /**
     * The action's result is discarded. The gate closes before the action runs, so a quick second
     * tap does nothing until onResume reopens it.
     */
    private fun <R> doIfIsClickEnabled(action: () -> R) {
        if (isClickEnable) {
            isClickEnable = false
            action()
        }
    }

    private fun setupTour(model: TourPackageModel, showButtonPrice: Boolean = true) {
        with(binding.viewMyTourStatus) {
            //Checking pay_for_order
            val isPayFromOrder = isPaymentErrorOrCancel()
            val currency = model.currency ?: preferences.getCurrency()
            tourStatusContainer.setCardBackgroundColor(
                getStatusColor(model.status)
            )
            // The emergency block is shown only when a number exists, and this method never hides
            // it. A '+' is added when the number has none, so "123" becomes "+123".
            model.emergencyNumber?.let { number ->
                with(binding.emergencyNumber) {
                    this.root.visible()
                    val phoneNumber = if (number.contains('+')) {
                        number
                    } else {
                        "+$number"
                    }
                    this.numberTv.text = phoneNumber
                    model.emergencyNumberInfo?.let {
                        this.emergencyNumberInfo.text = it
                    }

                    this.clCallEmergency.setOnClickListener {
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            // Uri.fromParts encodes the number, so the leading '+' reaches the
                            // dialer intact.
                            data = Uri.fromParts("tel", phoneNumber, null)
                        }
                        startActivity(intent)
                    }
                }
            }
            titleTV.setTextOrGone(
                if (isPayFromOrder) {
                    getString(R.string.you_not_finish_payment_string)
                } else {
                    model.text.title
                }
            )

            descriptionTV.setTextOrGone(
                if (isPayFromOrder) {
                    getString(R.string.pay_for_tour_for_order_it_text)
                } else {
                    model.text.description
                }
            )


            // Falls back to amountForPayment when the full amount is not positive. With full 0 and
            // payment 30000, the "to pay" row shows 30000; with both at 0 the payment block is
            // hidden.
            val fullPaymentAmount =
                if (model.amountForFullPayment > 0) {
                    model.amountForFullPayment
                } else {
                    model.amountForPayment
                }

            paymentContainer.isVisible = fullPaymentAmount > 0

            // The total and paid rows each need a positive amount and the isShowPriceDetail flag.
            fullPriceContainer.isVisible = model.totalCost > 0 && model.isShowPriceDetail
            fullPriceAmountTV.text = model.totalCost.makePrice(requireContext(), currency)

            paidContainer.isVisible = model.paid > 0 && model.isShowPriceDetail
            paidAmountTV.text = model.paid.makePrice(requireContext(), currency)

            toPayContainer.isVisible = fullPaymentAmount > 0
            toPayAmountTV.text = fullPaymentAmount.makePrice(requireContext(), currency)

            // The bonuses row needs both the availability flag and a positive bonus value. The
            // bonus amount is formatted in the bonus's own currency, not the package currency.
            val isNeedShowUseBonusesLayout =
                model.isApplyBonusesAvailable && model.availableBonusesForPayment.value > 0
            useBonusesLayout.isVisible = isNeedShowUseBonusesLayout
            bonusAmountTV.text = model.availableBonusesForPayment.value.makePrice(
                requireContext(),
                model.availableBonusesForPayment.currency
            )
            // A null reason becomes an empty string before it reaches setTextOrGone.
            underPriceHint.setTextOrGone(
                model.text.notAvailableApplyBonusesReason.orEmpty()
            )

            //Price info
            val priceAmount =
                if (applyBonuses) model.amountForPaymentWithBonuses else model.amountForPayment
            // The partial amount, labels and links all follow applyBonuses, so one toggle and a
            // re-run of this method switch every value together.
            val paymentButton = if (applyBonuses) {
                model.text.paymentButtonWithBonuses
            } else {
                model.text.paymentButton
            }
            val isShowPartButton = priceAmount > 0

            val fullPriceAmount =
                if (applyBonuses) model.amountForFullPaymentWithBonuses else model.amountForFullPayment
            val fullPriceButton = if (applyBonuses) {
                model.text.fullPaymentButtonWithBonuses
            } else {
                model.text.fullPaymentButton
            }
            // The full payment button needs both a non-blank label and a positive amount. The
            // partial button below needs only a positive amount.
            fullPaymentButton.isVisible = !fullPriceButton.isNullOrBlank() && fullPriceAmount > 0
            fullPaymentButtonHintTV.setTextOrGone(fullPriceButton)
            // Skipped when called from the checkbox listener, where the animation writes these
            // texts instead.
            if (showButtonPrice) {
                fullPaymentButtonTextTV.text =
                    fullPriceAmount.makePrice(requireContext(), currency)
            }

            // The listener captures the amounts and links of this call. Each checkbox toggle
            // re-runs setupTour and replaces it, so a click always uses the current bonus choice.
            fullPaymentButton.setOnClickListener {

                val amount = fullPriceAmount.toDouble()

                statisticsTool.fullCoastClick(amount)
                statisticsTool.orderFullCost(amount)

                // Stored for onActivityResult, which logs the purchase only when the payment
                // returns RESULT_OK.
                orderStatisticModel = OrderStatisticModel(
                    tourModel = model,
                    isFull = true,
                    price = fullPriceAmount,
                    totalCost = model.totalCost
                )
                // The bonus or plain full-payment link is chosen by applyBonuses, and
                // currentPaymentLink is used when the chosen link is null. The partial button
                // below follows the same rule.
                val fullPaymentLink = if (applyBonuses) {
                    model.fullPaymentLinkWithBonuses
                } else {
                    model.fullPaymentLink
                }
                openPaymentScreen(fullPaymentLink ?: model.currentPaymentLink)
            }

            fullPaymentHintTV.setTextOrGone(model.text.fullPaymentHint)


            partialPaymentButton.isVisible = isShowPartButton
            partialPaymentButtonHintTV.setTextOrGone(paymentButton)

            if (showButtonPrice) {
                partialPaymentButtonTextTV.setTextOrGone(
                    priceAmount.makePrice(requireContext(), currency)
                )
            }
            partialPaymentButton.setOnClickListener {

                statisticsTool.prepaidClick(priceAmount)

                orderStatisticModel = OrderStatisticModel(
                    tourModel = model,
                    isFull = false,
                    price = priceAmount,
                    totalCost = model.totalCost
                )
                val paymentLink = if (applyBonuses) {
                    model.paymentLinkWithBonuses
                } else {
                    model.paymentLink
                }
                openPaymentScreen(paymentLink ?: model.currentPaymentLink)
            }

            // The "tour includes" link appears only when nothing has been paid. It scrolls the
            // parent to the top of the tours container.
            tvTourIncludesScroll.isVisible = model.paid == 0
            tvTourIncludesScroll.setOnClickListener {
                myTourFragment.scrollToPosition(binding.flToursContainerTourPackage.top)
            }
            val isAnyPaymentButtonVisible = partialPaymentButton.isVisible || fullPaymentButton.isVisible
            // The paid note is shown for any positive paid amount.
            binding.tvPaidForTourPackage.isVisible = model.paid > 0
            binding.tvPaidForTourPackage.text =
                getString(R.string.paid_text).format(model.paid.makePrice(requireContext(), currency))

            // With null services the adapter is not set, and any adapter from an earlier call
            // stays.
            model.services?.let {
                //Services
                rvServicesPriceTourPackage.adapter =
                    TourServicesPriceAdapter(it)
            }
        }

        // Clears the cancel argument after the first setup, so later view recreations rely only on
        // the companion set to show the error state.
        arguments?.putBoolean(IS_TOUR_PAYMENT_CANCEL, false)
    }


    private fun logEventPayment(statisticModel: OrderStatisticModel) {
        // payType is "full_cost" or "part_cost", with "_hotel" added for hotel packages; a partial
        // payment of a hotel gives "part_cost_hotel".
        val isHotel = model?.type == "hotel"
        val hotelSuffix = if (isHotel) "_hotel" else ""
        val cost = if (statisticModel.isFull) "full_cost" else "part_cost"
        val payType = StringBuilder(cost)
        payType.append(hotelSuffix)
        // Only the first tour is reported. Missing fields become "" or 0, and recommendation ids
        // are joined with joinToString's default ", ", so ids 3 and 7 give "3, 7".
        val tour = statisticModel.tourModel.tours.firstOrNull()
        val hotelRecomendationsString =
            tour?.hotel?.recommendations?.joinToString { it.id.toString() } ?: ""
        val hotelName = tour?.hotel?.name ?: ""
        val countryName = tour?.country?.name ?: ""
        val regionName = tour?.region?.name ?: ""
        val price = statisticModel.price.toDouble()
        val roomName = tour?.room?.name ?: ""
        val dateCheckIn = tour?.checkInDate ?: ""
        val nights = tour?.days ?: 0
        val dateCheckOut = tour?.checkOutDate ?: ""

        statisticsTool.tourOrderBuy(
            flightOrderId = statisticModel.tourModel.tourPackageId,
            hotelName = hotelName,
            country = countryName,
            region = regionName,
            price = price,
            roomName = roomName,
            checkIn = dateCheckIn,
            nights = nights,
            checkOut = dateCheckOut,
            payType = payType.toString(),
            hotelRecomendations = hotelRecomendationsString,
            totalCost = statisticModel.totalCost,
            hotelSuffix = hotelSuffix
        )
    }

    private fun getStatusColor(status: String?): Int {
        val colorRes = when {
            // The error state is checked first, so a canceled payment shows the pink color even
            // when the status is "document-ready". Every other status gets the yellow color.
            isPaymentErrorOrCancel() -> {
                R.color.pink_56_color_alpha_10
            }
            status == "document-ready" -> {
                R.color.green_42c8_alpha_25_color
            }
            else -> {
                R.color.yellow_df63_color_alpha_50
            }
        }
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    private fun openPaymentScreen(url: String?) {
        // Gated, so repeated taps open one viewer per resume. A null url is still passed as the
        // order_link extra.
        doIfIsClickEnabled {
            val intent = LinkViewerActivity.getIntent(requireActivity()).apply {
                putExtra(
                    "order_link",
                    url
                )
                putExtra(
                    "key_link",
                    "order_link"
                )
                putExtra(
                    "fromMyTour",
                    true
                )
            }
            // The request code is what onActivityResult matches to handle the payment outcome.
            startActivityForResult(intent, LinkViewerActivity.REQUEST_CODE)
        }
    }

    private fun setPayer(payer: TourPackagePayerModel?) {
        with(binding.partPayerLayout) {
            // A null payer leaves the payer block as laid out. The name is shown as "secondName
            // firstName".
            payer?.apply {
                tvPayerName.text = "%s %s".format(this.secondName, this.firstName)

                // mobilePhone is formatted through the mask, with '_' marking the digit positions.
                tvPayerPhone.text =
                    this.mobilePhone.toPhoneNumber(
                        mask = "_____ ___-__-__",
                        baseSymbol = '_'
                    )

                tvPayerEmail.text = this.email
                // Fills and shows the sex badge view. The badge is then drawn into a bitmap,
                // appended to the name as an image, and hidden again.
                setPayerGender(this.sex) { text, background, color ->
                    tvPayerSex.text = text
                    tvPayerSex.background = background
                    tvPayerSex.setTextColor(color)
                    tvPayerSex.visible()
                }

                this.nationality?.name?.let { nationality ->
                    tvPayerCitizen.text = nationality
                }

                // The edit button is always hidden on this screen.
                ivEditPayer.gone()

                // A bitmap of the badge needs its measured size. It is drawn at once only when the
                // badge is laid out with no layout pending; otherwise the work waits for the next
                // layout below.
                if (tvPayerSex.isLaidOut && !tvPayerSex.isLayoutRequested) {

                    val bitmap = getBitmapFromView(tvPayerSex)
                    val imageSpan =
                        ImageSpan(
                            requireActivity(),
                            bitmap,
                            ImageSpan.ALIGN_BASELINE
                        )

                    if (bitmap != null) {
                        tvPayerName.text =
                            getPayerSpannableName(imageSpan, tvPayerName.text.toString())
                        // When the name plus badge wraps, the name is rebuilt with an explicit
                        // break: "secondName" on the first line and "firstName" on the second, or
                        // "secondName firstName" and then "middleName" when a middle name exists.
                        if (tvPayerName.lineCount > 1) {
                            val fullName = if (this.middleName.isNullOrBlank()) {
                                "%s\n%s".format(this.secondName, this.firstName)
                            } else {
                                "%s %s\n%s".format(
                                    this.secondName,
                                    this.firstName,
                                    this.middleName
                                )
                            }
                            tvPayerName.text = getPayerSpannableName(
                                imageSpan,
                                fullName
                            )
                        }
                    }

                    tvPayerSex.gone()
                } else {
                    // One-shot listener: the first layout change draws the badge and attaches it
                    // to the name like the branch above.
                    tvPayerSex.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {

                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removed first, so later layouts do not append the badge again or
                                // hide the view again.
                                v.removeOnLayoutChangeListener(this)
                                val bitmap = getBitmapFromView(tvPayerSex)
                                val imageSpan =
                                    ImageSpan(
                                        requireActivity(),
                                        bitmap,
                                        ImageSpan.ALIGN_BASELINE
                                    )
                                if (bitmap != null) {
                                    tvPayerName.text = getPayerSpannableName(
                                        imageSpan,
                                        tvPayerName.text.toString()
                                    )
                                    if (tvPayerName.lineCount > 1) {
                                        val fullName = if (this@apply.middleName.isNullOrBlank()) {
                                            "%s\n%s".format(
                                                this@apply.secondName,
                                                this@apply.firstName
                                            )
                                        } else {
                                            "%s %s\n%s".format(
                                                this@apply.secondName,
                                                this@apply.firstName,
                                                this@apply.middleName
                                            )
                                        }
                                        tvPayerName.text = getPayerSpannableName(
                                            imageSpan,
                                            fullName
                                        )
                                    }
                                }
                                tvPayerSex.gone()
                            }
                        }
                    )
                }

                // The passport and IIN rows are shown only for non-blank values.
                if (!this.passportNumber.isNullOrBlank()) {
                    llPassportContainer.visible()
                    tvPayerPassport.text = this.passportNumber
                } else {
                    llPassportContainer.gone()
                }
                if (!this.iin.isNullOrBlank()) {
                    llIinContainer.visible()
                    tvPayerIin.text = this.iin
                } else {
                    llIinContainer.gone()
                }
            }
        }
    }

    private fun getPayerSpannableName(imageSpan: ImageSpan, text: String): Spannable {
        // Two spaces are appended and the image span covers only the last one, so the first space
        // separates the text from the badge. "Lee Ann" becomes a 9-character string with the span
        // on index 8.
        val nameWithImage = SpannableString("$text  ")
        nameWithImage.setSpan(
            imageSpan,
            nameWithImage.length - 1,
            nameWithImage.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return nameWithImage
    }

    private fun setPayerGender(
        gender: Int,
        action: (text: String, backgroundDrawable: Drawable?, color: Int) -> Unit
    ) {
        // Only the value 1 is treated as male; any other value, 0 included, gets the female text,
        // drawable and color.
        if (gender == 1) {
            action.invoke(
                getString(R.string.sex_male_full_passport),
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.passport_sex_male_button
                ),
                requireActivity().getColor(R.color.colorPrimary)
            )
        } else {
            action.invoke(
                getString(R.string.sex_female_full_passport),
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.passport_sex_female_button
                ),
                requireActivity().getColor(R.color.pink_56_color)
            )
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // Uses the view's current layout size. Bitmap.createBitmap throws for a zero width or
        // height, which is why setPayer waits until the badge is laid out.
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun initPassportList(list: List<PassportListItem>) {
        // An empty list hides only the title. The list's adapter is not set in that case.
        if (list.isNotEmpty()) {
            binding.tvTouristPassportList.visible()
            binding.rvPassportTourPackage.apply {
                adapter = PassportAdapter(
                    list.toArrayList(),
                    dateTool
                ).apply {
                    onOpenPassportClick = { passport ->
                        val intent = PassportActivity.getIntent(requireActivity())
                        intent.putExtra("passport_edit", true)
                        intent.putExtra("is_passport_edit", false)
                        intent.putExtra("passport_model", passport)
                        // Opens the passport read-only (is_passport_edit false) with its
                        // activity's request code.
                        startActivityForResult(intent, PassportActivity.REQUEST_CODE)
                    }
                }
            }
        } else binding.tvTouristPassportList.gone()
    }

    private fun initFlightList(flights: FlightModelV2?) {

        // Hotel-only packages hide the whole flights block whatever flights holds. A null flights
        // object hides only the title.
        if (model?.type == "hotel") {
            binding.tvFlightsPackageTitle.gone()
            binding.llTourPackageFlights.gone()
            return
        }

        if (flights == null) {
            binding.tvFlightsPackageTitle.gone()
            return
        } else {
            binding.tvFlightsPackageTitle.visible()
        }

        with(binding.rvTourPackageFlights) {
            binding.llTourPackageFlights.visible()
            //set adapter
            val models = flights.convert()
            // flights.convert() supplies the adapter items. A new LineItemDecorator is added on
            // each call.
            adapter = FlightAdapterV2(
                items = models,
                dateTool = dateTool,
                imageUrlProviderTool = imageUrlProviderTool,
                flightType = 0
            )
            //set other params
            addItemDecoration(LineItemDecorator(requireActivity()))
        }

        // The details link appears only for flights with a transfer and opens
        // DifficultFlightActivity for them.
        if (flights.hasTransfer()) {
            binding.tvTourPackageFlightDetails.visible()
            binding.tvTourPackageFlightDetails.onSingleClick {
                onShowFlightAction(flights)
            }
        } else {
            binding.tvTourPackageFlightDetails.gone()
        }
    }

    private fun onShowFlightAction(flights: FlightModelV2) {
        val tour = model?.tours?.firstOrNull()
        // The first tour's id is passed as a string, or null when there is no tour.
        val safeTourId = tour?.tourId?.toString()

        DifficultFlightActivity.open(
            fragment = this@ActiveTourPackageFragment,
            tourId = safeTourId,
            model = ChooseFlightDataModel(flights),
        )
    }

    private fun initDocuments(
        documents: List<TourPackageFilesModel>,
        waitingFiles: List<TourPackageWaitingFilesModel>
    ) {
        // The "our offices" part of the print message becomes a link in the primary color that
        // navigates MainActivity to the help screen.
        binding.tvDocumentsNeedPrintMessage.makeLink(
            link = getString(R.string.our_offices_string),
            color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        ) {
            (requireActivity() as MainActivity).navigateToHelpScreen()
        }

        // With no documents the list shows the default categories from DocumentItem. Otherwise the
        // defaults are dropped and each file is converted, keeping its order.
        val itemList = DocumentItem.getAllCategories(requireContext()).toMutableList()
        if (documents.isNotEmpty()) {
            itemList.clear()
            documents.forEach {
                itemList.add(DocumentItem.convert(it))
            }
        }

        with(binding.rvDocumentsInPackage) {
            adapter = TourPackageDocumentsAdapter(items = itemList).apply {

                // PDF files open inside LinkViewerActivity behind the click gate. Any other type
                // is downloaded through the parent fragment, and only when it has a link.
                onOpenLink = {
                    if (it.ext == FileDownloadTool.FileType.PDF.value) {
                        doIfIsClickEnabled {
                            statisticsTool.mtDocsClickOpen(it.id)
                            val intent =
                                LinkViewerActivity.getIntent(requireActivity())
                            intent.putExtra("document_link", it.link)
                            intent.putExtra("document_name", it.name)
                            intent.putExtra("document_category_id", it.id)
                            intent.putExtra(
                                "key_link",
                                "document_link"
                            )
                            startActivity(intent)
                        }
                    } else {
                        it.link?.let { link ->
                            statisticsTool.mtDocsClickDownload(it.id)
                            myTourFragment.downloadFile(link, it.name, it.ext)
                        }
                    }
                }

                // Download and share do nothing for an item with a null link. Share sends the link
                // text, not the file.
                onDownloadFile = {
                    it.link?.let { link ->
                        statisticsTool.mtDocsClickDownload(it.id)
                        myTourFragment.downloadFile(link, it.name, it.ext)
                    }
                }

                onShareDock = {
                    it.link?.let { link ->
                        statisticsTool.mtDocsClickShare(it.id)
                        shareText(link)
                    }
                }
            }
        }

        // Added on every call of initDocuments.
        binding.rvDocumentsInPackage.addItemDecoration(LineItemDecorator(requireActivity()))
    }

    private fun hideDocumentsBlock() {
        with(binding) {
            tvDocumentsLabel.gone()
            rvDocumentsInPackage.gone()
            tvDocumentsNeedPrintMessage.gone()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the payment viewer are handled here. Any result other than RESULT_OK,
        // including a plain back press, counts as an error or cancel.
        if (requestCode == LinkViewerActivity.REQUEST_CODE) {
            val isPaymentErrorOrCancel = (resultCode != Activity.RESULT_OK)
            // Stores the outcome in the parent fragment's arguments under the package id as text,
            // or "0" when model is null.
            myTourFragment.arguments?.putBoolean(
                (model?.tourPackageId ?: 0).toString(),
                isPaymentErrorOrCancel
            )

            if (isPaymentErrorOrCancel) {
                handlePaymentErrorOrCancel(data)
            }

            // Only a failed payment of a package in "need-prepayment" is added to the canceled
            // set, with -1 when the id is null. Any other outcome removes the package, which
            // clears its error state.
            val isCanceled = isPaymentErrorOrCancel && model?.status == "need-prepayment"
            if (isCanceled) {
                canceledToursSingleton.add(model?.tourPackageId ?: -1)
            } else {
                canceledToursSingleton.remove(model?.tourPackageId)
            }

            // A successful payment is logged with the statistic model of the last button clicked;
            // nothing is logged when no button set it.
            if (!isPaymentErrorOrCancel) {
                orderStatisticModel?.let { logEventPayment(it) }
            }
        }
    }

    private fun handlePaymentErrorOrCancel(data: Intent?) {
        // A missing intent or a blank message shows no dialog. A message of exactly "1" is
        // replaced by the default description, and any other text is shown as it is.
        data ?: return
        val message = data.getStringExtra("message").orEmpty()
        if (message.isNotBlank()) {
            val errorDescription = if (message == "1") {
                getString(R.string.payment_error_default_description)
            } else {
                message
            }
            val errorTitle = getString(R.string.payment_error_string)
            myTourFragment.showDialog(
                ErrorModel(
                    R.drawable.ic_alert_error,
                    errorTitle,
                    errorDescription,
                    getString(R.string.close_string),
                    Const.ResponseCode.PAYMENT_ERROR
                )
            ) {}
        }
    }

    companion object {
        private const val TOUR_PACKAGE_MODEL_KEY = "tour_package_model_key"

        /**
         * The excursions list shows at most this many items.
         */
        private const val EXPERIENCES_TO_SHOW = 5

        private const val IS_TOUR_PAYMENT_CANCEL = "tour_payment_cancel"
        private const val IS_FROM_TOUR_ORDER = "IS_FROM_TOUR_ORDER"
        private const val IS_ONE_TOUR_PACKAGE = "IS_ONE_TOUR_PACKAGE"
        /**
         * Lives in the companion object, so it is shared by all instances and survives fragment
         * and view recreation within the process. It holds the ids of packages whose prepayment
         * was canceled.
         */
        private val canceledToursSingleton: MutableSet<Int> = hashSetOf()


        /**
         * The four flags are read back through the keys above. isCancelPayment seeds the error
         * state until the first setupTour clears it.
         */
        fun newInstance(
            model: TourPackageModel,
            isCancelPayment: Boolean,
            isOneTourPack: Boolean = false,
            isFromOrder: Boolean = false,
        ): ActiveTourPackageFragment {
            val fragment =
                ActiveTourPackageFragment()
            fragment.arguments = bundleOf(
                TOUR_PACKAGE_MODEL_KEY to model,
                IS_TOUR_PAYMENT_CANCEL to isCancelPayment,
                IS_ONE_TOUR_PACKAGE to isOneTourPack,
                IS_FROM_TOUR_ORDER to isFromOrder
            )
            return fragment
        }
    }
}
