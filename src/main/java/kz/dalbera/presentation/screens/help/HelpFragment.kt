/*
 * Shows support contacts for one city: messenger icons, city phone numbers, offices, working hours
 * and a quality-control phone. The fragment shares an activity-scoped HelpViewModel and observes
 * its failure, current help model and write-us-block LiveData. It requests the default city's data
 * only when the view model has none yet, and shows a skeleton until dataReceived swaps it for the
 * content. Clicks lead to the dialer, messenger intents, the office map, a link viewer, or a city
 * picker whose choice goes back to viewModel.changeHelpCity.
 */
package kz.dalbera.presentation.screens.help

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import java.io.Serializable
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.databinding.FragmentHelpBinding
import kz.dalbera.databinding.ItemHelpPhoneNumberBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.presentation.adapters.HelpOfficeListAdapter
import kz.dalbera.presentation.developer_mode.DeveloperModeTypes
import kz.dalbera.presentation.dialogs.help.CitySelectBottomSheetFragment
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.help.map.HelpOfficeMapActivity
import kz.dalbera.presentation.screens.webview.LinkViewerActivity
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import kz.dalbera.view.listeners.onViewSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class HelpFragment : BaseAppFragment<FragmentHelpBinding>(FragmentHelpBinding::inflate) {

    /**
     * Scoped to the host activity, so the loaded data outlives this fragment's view, which is what
     * the isDataRetrieved check in onViewCreated depends on.
     */
    val viewModel by activityViewModel<HelpViewModel>()
    private val statisticsTool by inject<StatisticsTool>()

    companion object {

        // The bundle is attached as given, and a null bundle leaves the fragment without
        // arguments.
        fun newInstance(arguments: Bundle?): HelpFragment {
            val fragment = HelpFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(viewModel) {

                failure(failure, this@HelpFragment::handleFailure)
                observe(
                    currentHelpModelLiveData,
                    ::dataReceived
                )
                observe(
                    emptyWriteUsBlockLiveData,
                    ::showWriteUsBlock
                )
            }

            // Only a HelpActivity host gets the close icon, and pressing it goes back; other hosts
            // keep the toolbar's default navigation.
            if (requireActivity() is HelpActivity) {
                tbHelp.setNavigationIcon(R.drawable.ic_close)
                tbHelp.setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            // Loads only when the view model has nothing yet, so recreating the view reuses the
            // existing data instead of requesting again. The skeleton stays up until dataReceived
            // hides it.
            if (!viewModel.isDataRetrieved()) {
                val defaultCity = requireContext().getString(R.string.defaultSupportCity)
                viewModel.getHelp(defaultCity)
                showSkeleton()
            }

            faqButton.setOnClickListener {
                statisticsTool.clickFaqButtonHelpEvent()
                startActivity(LinkViewerActivity.getIntent(requireActivity()).apply {
                    // The extra carries the key "faq_link" under "key_link", not a URL;
                    // LinkViewerActivity receives the key itself.
                    putExtra("key_link", "faq_link")
                })
            }
            // Twenty taps on the quality-control block open the developer host settings
            var count = 0
            // Both quality-control texts increment the same counter, so taps on either add up: 12
            // on the title plus 8 on the text reach 20. The counter then resets, so another 20
            // taps are needed. It is a local captured variable and starts again from zero whenever
            // the view is recreated.
            tvTitleQualityControl.setOnClickListener {
                count++
                if (count >= 20) {
                    count = 0
                    startDeveloperScreen(DeveloperModeTypes.TYPE_HOSTS)
                }
            }
            tvTextQualityControl.setOnClickListener {
                count++
                if (count >= 20) {
                    count = 0
                    startDeveloperScreen(DeveloperModeTypes.TYPE_HOSTS)
                }
            }
            partCitySelectionWithPhones.llCityOffices.onSingleClick {
                // The picker receives the city list, the current city id (or 1 when there is none)
                // and changeHelpCity as the selection callback; opening it also logs the "Help -
                // 02" screen view.
                CitySelectBottomSheetFragment
                    .newInstance(viewModel.getCityList(), viewModel.getCurrentCityId() ?: 1,
                        viewModel::changeHelpCity)
                    .show(childFragmentManager)
                statisticsTool.screenViewEvent("Help - 02", "HelpFragment")
            }

            // All six icons share one handler, which tells them apart by view id.
            ivSkypeHelp.onViewSingleClick(::messengersOnClick)
            ivWatsappHelp.onViewSingleClick(::messengersOnClick)
            ivMailHelp.onViewSingleClick(::messengersOnClick)
            ivViberHelp.onViewSingleClick(::messengersOnClick)
            ivTelegramHelp.onViewSingleClick(::messengersOnClick)
            ivWatsappQuestions.onViewSingleClick(::messengersOnClick)
            btnOpenAllOfficesOnMap.onSingleClick {
                // Position 0 is passed when the map is opened for all offices rather than from a
                // list item.
                openMapWithOffices(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Help - 01", "HelpFragment")
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        with(PartNoConnectionBinding.bind(binding.partNoConnection.root)) {

            // On retry the data is reloaded only while the fragment is resumed. The stub is hidden
            // and the failure value cleared either way, so a stale error is not handled again.
            showStub(errorModel, this, {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val defaultCity = requireContext().getString(R.string.defaultSupportCity)
                    viewModel.getHelp(defaultCity)
                    showSkeleton()
                }
                hideStub()
                viewModel.failure.value = null
            })
        }
    }

    private fun showSkeleton() {
        with(binding) {

            skeletonHelp.root.visible()
            llHelpDataContainer.gone()
        }
    }

    /**
     * The skeleton is hidden even for a null model; in that case the content container shows
     * whatever was bound before.
     */
    private fun dataReceived(contactsDataModel: HelpDataModel?) {
        with(binding) {
            skeletonHelp.root.gone()
            llHelpDataContainer.visible()
            contactsDataModel?.let { model ->

                statisticsTool.selectUserCityHelp(model.helpContacts.city.orEmpty())

                partCitySelectionWithPhones.tvSelectedCity.text = model.helpContacts.city

                // Each read of phoneAdapter builds a new adapter, so the list picks up the phones
                // of the city just received.
                partCitySelectionWithPhones.rvOfficesPhones.adapter = phoneAdapter

                viewModel.checkEmpty()

                // Each contact view is shown only when its field is non-null, so an empty string
                // still shows it. The online-department WhatsApp value controls three views.
                model.helpContacts.let { contactsModel ->

                    showView(ivSkypeHelp, contactsModel.skype)
                    showView(ivWatsappHelp, contactsModel.whatsApp)
                    showView(ivMailHelp, contactsModel.email)
                    showView(ivTelegramHelp, contactsModel.telegram)
                    showView(ivViberHelp, contactsModel.viber)
                    showView(ivWatsappQuestions, contactsModel.onlineDepartmentWhatsapp)

                    showView(tvQuestionsAboutOrder, contactsModel.onlineDepartmentWhatsapp)
                    showView(llQuestions, contactsModel.onlineDepartmentWhatsapp)
                }
                // With no offices the whole block is hidden. Otherwise a new adapter opens the map
                // at the clicked office.
                if (model.helpOffices.isEmpty()) {
                    tvOfficesInSelectedCity.gone()
                    llOfficesBlock.gone()
                } else {
                    tvOfficesInSelectedCity.visible()
                    llOfficesBlock.visible()
                    rvHelpOfficesAddress.adapter = HelpOfficeListAdapter(model.helpOffices).apply {
                        onOfficeClicked = ::openMapWithOffices
                    }
                }
                // cityIn fills the placeholder in the localized "offices in" string.
                tvOfficesInSelectedCity.text = String.format(getString(R.string.offices_in_selected_city), model.helpContacts.cityIn)

                tvHelpWorkingTime.text = String.format(
                    getString(R.string.help_work_hours_text),
                    model.workingSchedule.weekdays,
                    model.workingSchedule.saturday,
                    model.workingSchedule.sunday)
                val qualityControlPhone = model.helpContacts.qualityControl

                // A stored value such as "123" is shown as "+123", and tapping the row dials that
                // displayed text.
                if (qualityControlPhone != null) {
                    tvTextQualityControl.visible()
                    tvTitleQualityControl.visible()
                    itemHelpPhoneNumber.llHelpCityNumber.visible()
                    itemHelpPhoneNumber.tvHelpNumber.text = String.format("+%s", qualityControlPhone)
                    itemHelpPhoneNumber.llHelpCityNumber.onSingleClick {
                        onPhoneNumberClick(itemHelpPhoneNumber.tvHelpNumber.text.toString())
                    }

                } else {
                    tvTextQualityControl.gone()
                    tvTitleQualityControl.gone()
                    itemHelpPhoneNumber.llHelpCityNumber.gone()
                }
            }
        }
    }

    /**
     * A getter rather than a stored property: the items come from getPhoneList at construction
     * time, so the adapter reflects the view model's state when it is read.
     */
    private val phoneAdapter: SimpleAdapter<String, ItemHelpPhoneNumberBinding>
        get() {

            return object : SimpleAdapter<String, ItemHelpPhoneNumberBinding>(requireActivity(), ItemHelpPhoneNumberBinding::inflate) {
                init {
                    setItems(viewModel.getPhoneList())
                }

                override fun onBindViewHolder(holder: SimpleViewHolder<ItemHelpPhoneNumberBinding>, position: Int) {
                    with(ItemHelpPhoneNumberBinding.bind(holder.itemView)) {

                        // Null items are skipped, and the click listener is set again on every
                        // bind so a recycled row dials its current number.
                        getItem(position)?.let { item ->

                            val phoneNumber = String.format("+%s", item)
                            tvHelpNumber.text = phoneNumber

                            holder.itemView.onSingleClick {
                                onPhoneNumberClick(phoneNumber)
                            }
                        }
                    }
                }
            }
        }

    /**
     * A null value leaves the block's visibility unchanged; true hides both the title and the
     * block, and false shows them.
     */
    private fun showWriteUsBlock(hideBlock: Boolean?) {
        with(binding) {

            hideBlock?.let {

                if (it) {
                    tvWriteUsHelp.gone()
                    llWriteUsHelp.gone()

                } else {
                    tvWriteUsHelp.visible()
                    llWriteUsHelp.visible()
                }
            }
        }
    }

    private fun showView(view: View, src: String?) {
        // Only null hides the view; any non-null string, even an empty one, shows it.
        if (src == null) view.gone()
        else view.visible()
    }

    private fun onPhoneNumberClick(number: String) {
        statisticsTool.selectPhoneNumberHelp()
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${number}")
        })
    }

    private fun openMapWithOffices(selectedOfficeId: Int) {
        startActivity(
            HelpOfficeMapActivity.getIntent(requireActivity()).apply {
                // The cast selects the Serializable overload of putExtra, so a null city id can
                // still be put into the extras.
                putExtra("city_id", viewModel.getCurrentCityId() as Serializable?)
                putExtra("position", selectedOfficeId)
            })
    }

    private fun messengersOnClick(view: View) {
        statisticsTool.contactUs()
        with(viewModel) {
            // Unknown view ids give a null intent, and then nothing is started.
            val intent: Intent? = when (view.id) {
                R.id.ivMailHelp -> SocialNetworkBinder.intentMail(getEmail())
                R.id.ivSkypeHelp -> SocialNetworkBinder.intentSkype(getSkypeId())
                R.id.ivTelegramHelp -> SocialNetworkBinder.intentTelegram(getTelegram())
                R.id.ivViberHelp -> SocialNetworkBinder.intentViber(getViber())
                R.id.ivWatsappHelp -> SocialNetworkBinder.intentWatsApp(
                    getWatsappId(),
                    requireContext()
                )
                R.id.ivWatsappQuestions -> SocialNetworkBinder.intentWatsApp(
                    getWatsappOnline(),
                    requireContext()
                )
                else -> null
            }
            try {
                intent?.let(::startActivity)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                SocialNetworkBinder.openMarket(
                    requireContext(),
                    intent?.`package` ?: return
                )
            }
        }
    }

}
