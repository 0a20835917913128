/*
 * Shows the tour room list screen. The companion's open() puts the room alternatives, the base
 * room and an optional case string into an Intent. The fragment gets those extras as its arguments
 * and calls setToolbarPrice whenever the chosen room changes.
 */
package kz.dalbera.presentation.screens.tour_order.tour_room_list

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kz.dalbera.R
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.databinding.ActivityRoomListBinding
import kz.dalbera.presentation.model.rooms.FullRoomModel

class TourRoomListActivity :
    BaseAppActivityWithFragments<ActivityRoomListBinding>(ActivityRoomListBinding::inflate) {

    /**
     * Passes the launching Intent's extras straight through, so the keys written in open() are the
     * keys the fragment reads.
     */
    override fun fragment(): TourRoomListFragment = TourRoomListFragment.newInstance(
        intent.extras
    )

    override fun getContainerID(): Int = R.id.flContainerRoomList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tbRoomList.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Formats price with the format NumericTool returns for this currency, then inserts it into
     * the room_price_for_tour string.
     */
    fun setToolbarPrice(price: Float, currency: String){
        binding.toolbarPrice.text = getString(
            R.string.room_price_for_tour, NumericTool.getPriceFormat(
                this,
                currency
            ).format(price))
    }

    companion object {
        const val REQUEST_CODE = 2124

        fun open(
            fragment: Fragment,
            roomList: List<FullRoomModel>,
            baseRoom: FullRoomModel,
            fromWhichCase: String? = null,
        ) {
            Intent(
                fragment.requireActivity(),
                TourRoomListActivity::class.java
            ).run {
                putParcelableArrayListExtra("ket_room_list", roomList.toArrayList())
                putExtra("key_base_room", baseRoom)
                putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase)
                // Because this goes through the fragment, the result comes back to that fragment's
                // onActivityResult under REQUEST_CODE.
                fragment.startActivityForResult(this, REQUEST_CODE)
            }
        }
    }
}
