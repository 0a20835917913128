/*
 * Lets the user pick one room from a base room and its alternatives, then returns the choice to
 * the caller. onViewCreated reads the list, the base room and the case string from the arguments
 * and closes the screen if the list or base room is missing. It then builds selection models
 * sorted by dif. Adapter clicks go through setSelection, which updates selectedRoom and the
 * toolbar price. The button sends selectedRoom back as the activity result.
 */
package kz.dalbera.presentation.screens.tour_order.tour_room_list

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentRoomListBinding
import kz.dalbera.presentation.adapters.RoomVariantsAdapter
import kz.dalbera.presentation.dialogs.RoomBottomDialog
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class TourRoomListFragment :
    BaseAppFragment<FragmentRoomListBinding>(FragmentRoomListBinding::inflate) {

    /**
     * Sent with every room-selection statistics event. It is null when the launcher passed no
     * case.
     */
    private var fromWitchCase: String? = null

    private var selectedRoom: FullRoomModel? = null

    private val statisticsTool: StatisticsTool by inject()

    private val parentActivity: TourRoomListActivity? by lazy {
        // This is null when another activity hosts the fragment, and then toolbar price updates
        // are skipped without notice.
        requireActivity() as? TourRoomListActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A copy, so adding the base room below leaves the arguments as they were for a recreation.
        val roomList = arguments?.getParcelableArrayList<FullRoomModel>("ket_room_list")?.toMutableList() ?: arrayListOf()
        val baseRoom = arguments?.getParcelable<FullRoomModel>("key_base_room")
        fromWitchCase =  arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")

        // With no base room or an empty list the screen closes at once. The early return leaves
        // the adapter and the button unset.
        if (baseRoom == null || roomList.isEmpty()) {
            onBackPressed()
            return
        }

        parentActivity?.setToolbarPrice(baseRoom.price, baseRoom.currency)

        // Preselects the base room, so pressing the button without tapping a row returns the base
        // room.
        selectedRoom = baseRoom

        // the base room is shown together with its alternatives
        roomList.add(baseRoom)

        val newRoomList = roomList.sortedBy { it.dif }.map {
            val selectionModel = it.toSelectionModel(it.name == baseRoom.name)

            // Every entry that shares the base room's tourId starts selected, and this always
            // includes the appended base room itself.
            if (selectionModel.fullRoomModel.tourId == baseRoom.tourId) {
                selectionModel.isSelected = true
            }
            selectionModel
        }

        binding.rvRoomTourDetails.adapter = RoomVariantsAdapter(newRoomList) {
            setSelection(it)
        }.apply {
            onRoomInfoClick = ::onRoomPhotoClick
        }

        binding.btRoomList.onSingleClick { onRoomChoose() }
    }

    private fun onRoomPhotoClick(roomModel: FullRoomModel, onRoomSelect: () -> Unit) {
        RoomBottomDialog.getInstance(roomModel, onRoomSelect).show(childFragmentManager)
    }

    private fun onRoomChoose() {
        val intent = Intent()
        // If selectedRoom were null, the result would still be RESULT_OK, just without these
        // extras.
        selectedRoom?.let {
            intent.run {
                putExtra("selected_room_model", it)
                putExtra("KEY_TOUR_ID_INT", it.tourId)
                putExtra("selected_room_name", it.name)
            }
        }

        requireActivity().run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setSelection(fullRoomModel: FullRoomModel) {
        // Each selection is reported with the case string before it replaces the stored room.
        statisticsTool.selectHotelRoom(fullRoomModel.name, fromWitchCase)
        selectedRoom = fullRoomModel
        parentActivity?.setToolbarPrice(fullRoomModel.price, fullRoomModel.currency)
    }

    companion object {
        fun newInstance(bundle: Bundle? = null): TourRoomListFragment {
            return TourRoomListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?) {
        // Screenshots are reported only while this screen is resumed. The callback sends the event
        // under a fixed screen label.
        if (isResumed) {
            super.onScreenShotDetected(uri) {
                binding.run {
                    statisticsTool.screenshotEvent("Tour - Appartments")
                }
            }
        }
    }
}
