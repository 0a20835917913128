/*
 * Shows a tour's support-contact screen. On view creation it registers view-model observers,
 * passes the tour id from the arguments, and requests a short tour id and a phone list. When
 * contact data arrives, contactRetrieved fills in the city label, the phone list, the callback
 * button and a horizontal row of social links. shortIdCreated shows the short id and also hands it
 * to the social adapter. Taps dial a number, open a social app, open chat or pick another city,
 * and each is logged to statistics tagged with fromWitchCase, which onCreate reads before any view
 * work.
 */
package kz.dalbera.presentation.screens.call_manager

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.data.storage.database.entity.help.HelpEntity
import kz.dalbera.databinding.FragmentCallManagerBinding
import kz.dalbera.databinding.ItemHelpPhoneNumberBinding
import kz.dalbera.presentation.adapters.SocialMediasAdapter
import kz.dalbera.presentation.dialogs.book_or_order.OrderManagerCallbackDialog
import kz.dalbera.presentation.dialogs.help.CitySelectBottomSheetFragment
import kz.dalbera.presentation.model.SocNetModel
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.widgets.TopSnackBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallManagerFragment : BaseAppFragment<FragmentCallManagerBinding>(FragmentCallManagerBinding::inflate) {


    internal val viewModel by viewModel<CallManagerViewModel>()
    /**
     * Set from the arguments in onCreate and null when the key is absent; it is passed to every
     * statistics call and to ChatActivity.open.
     */
    private var fromWitchCase: String? = null
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Lazy, so requireContext runs only once the fragment is attached. The one instance is reused
     * across contact updates, so the shortId set in shortIdCreated survives later setItems calls.
     */
    private val adapter: SocialMediasAdapter by lazy {
        SocialMediasAdapter(requireContext())
            .apply { onItemClick = ::onSocialMediaClick }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromWitchCase = arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logUnlimited("---CallManagerFragment->onViewCreated->")
        with(viewModel){
            failure(failure, ::handleFailure)
            observe(currentContactLiveData, ::contactRetrieved)
            observe(shortIdLiveData, ::shortIdCreated)
            // tourId is assigned before getShortId is called. A missing argument becomes an empty
            // string rather than null.
            tourId = arguments?.getString("KEY_TOUR_ID_INT").orEmpty()
            getShortId()
            getPhones()
            defCity = getString(R.string.defaultSupportCity)
        }

        // Unlike the arguments?. reads above, requireArguments throws if the fragment was created
        // without an arguments bundle.
        if (requireArguments().getBoolean("KEY_ORDER_HOTEL_FLOW")) {
            binding.textView.text=getString(R.string.say_this_hotel_number)
        }

        binding.partPhonesCities.llCityOffices.onSingleClick {
            // When the view model has no current city id, the sheet falls back to id 1.
            CitySelectBottomSheetFragment
                .newInstance(viewModel.getCityList(), viewModel.getCurrentCityId()?:1 ,viewModel::changeHelpCity)
                .show(childFragmentManager)
        }

        binding.btnOrderCall.onSingleClick {
            // Uses contact id 0 when no contact data has loaded yet. The snackbar is deferred
            // until the fragment is resumed, so it shows over the content after the dialog reports
            // back.
            OrderManagerCallbackDialog.open(childFragmentManager, viewModel.currentContactLiveData.value?.helpContacts?.id ?: 0) { _, description ->
                lifecycleScope.launchWhenResumed {
                    TopSnackBar
                        .make(binding.clContent, description)
                        .show()
                }
            }
        }

        binding.tbCallManager.setNavigationOnClickListener {
            requireActivity().finish()
        }

        binding.chat.apply {
            visibility = if (isChatShowing) View.VISIBLE else View.GONE

            onSingleClick {
                statisticsTool.logEventOpenChat(fromWitchCase, "order_manager")
                statisticsTool.screenViewEvent("chat","CallManagerFragment")
                statisticsTool.eventOpenChatFromManager(fromWitchCase)
                ChatActivity.open(requireActivity(), fromWitchCase)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs two screen-view events for the same screen under different names.
        statisticsTool.screenViewEvent("Tours listing - Call", "CallManagerFragment", fromWitchCase)
        statisticsTool.screenViewEvent("htl_Tours - Listing - Call", "CallManagerFragment", fromWitchCase)
    }

    internal fun shortIdCreated(
        id: TourShortIdResponse?
    ) {
        val shortId = id?.shortId
        binding.tvShortTourId.text = shortId.toString()
        // A non-numeric short id such as "A12" gives null here, while "123" gives 123.
        adapter.shortId = shortId?.toIntOrNull()
    }

    internal fun contactRetrieved(
        model: HelpDataModel?
    ) {
        model?.let {
            statisticsTool.selectUserCityTourList(it.helpContacts.city.toString(), fromWitchCase)

            binding.partPhonesCities.apply {
                tvSelectedCity.text = it.helpContacts.city
                // A fresh adapter is built on every contact update. It copies
                // viewModel.getPhoneList() once in its init, so it reflects the list at that
                // moment.
                rvOfficesPhones.adapter = getPhoneAdapter()
            }

            binding.apply {
                btnOrderCall.visibility = if (it.helpContacts.isCallbackAvailable) View.VISIBLE else View.GONE
            }


            // Inside this block, it refers to the filtered social list and shadows the outer
            // model.
            fillSocialMedias(it.helpContacts).let {
                binding.rvSocialMedias.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.rvSocialMedias.layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                binding.rvSocialMedias.adapter = adapter.apply { setItems(it) }
            }

        }
    }

    private fun fillSocialMedias(model: HelpEntity): List<SocNetModel> {
        // Entries with a null url are dropped and order is kept. If only telegram and email are
        // set, two icons show in that order; if none are set, the row is hidden.
        return listOf(
            SocNetModel(R.drawable.ic_telegram,model.telegram),
            SocNetModel(R.drawable.ic_whatsapp,model.whatsApp),
            SocNetModel(R.drawable.ic_viber,model.viber),
            SocNetModel(R.drawable.ic_ms_skype,model.skype),
            SocNetModel(R.drawable.ic_mail,model.email),
        ).filter { it.url != null }
    }

    /**
     * If no app handles the intent and the intent names a package, the store page for that package
     * is opened instead. Without a package, nothing else happens.
     */
    internal fun onSocialMediaClick(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            intent.`package`?.let {
                SocialNetworkBinder.openMarket(requireContext(), it)
            }
        }
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // Retry re-requests only the data still missing: the short id if its LiveData is null, and
        // the phones if contactModelLiveData is null.
        showDialog(errorModel, true, true) {
            clearDialog()
            if (viewModel.shortIdLiveData.value == null) {
                viewModel.getShortId()
            }
            if (viewModel.contactModelLiveData.value == null) {
                viewModel.getPhones()
            }
        }
    }

    private fun getPhoneAdapter() : SimpleAdapter<String, ItemHelpPhoneNumberBinding>{
        return object : SimpleAdapter<String, ItemHelpPhoneNumberBinding>(
            requireContext(),
            ItemHelpPhoneNumberBinding::inflate
        ) {
            init {
                setItems(viewModel.getPhoneList())
            }

            override fun onBindViewHolder(holder: SimpleViewHolder<ItemHelpPhoneNumberBinding>, position: Int) {
                getItem(position)?.let { phone ->
                    val phoneNumber = "+%s".format(phone)
                    holder.binding.tvHelpNumber.text = phoneNumber
                    // The listener is rebound on each bind, so a recycled holder dials its current
                    // number.
                    holder.binding.root.onSingleClick {
                        onPhoneNumberClick(phoneNumber)
                    }
                }
            }
        }
    }

    internal fun onPhoneNumberClick(phone: String) {
        statisticsTool.selectPhoneNumberTourList(fromWitchCase)
        Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not
            // place the call.
            data = Uri.parse("tel:" + phone)
            startActivity(this)
        }
    }

    override fun hasUnreadMessage(hasUnread: Boolean) {
        binding.chat.changeButtonBadgeStatus(hasUnread)
    }
        override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
            // Screenshots are handled only while resumed, and only the screenshot statistics event
            // is passed as the callback.
            if (isResumed) {
                super.onScreenShotDetected(uri, customDataCallback = {
                    binding.run {
                        statisticsTool.screenshotEvent("Tour - Where to order")
                    }

                })
            }
        }
    }
