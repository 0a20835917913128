/*
 * Lets the user choose which tour services to include and returns the chosen ids to the caller as
 * an activity result. A caller starts it through one of the companion open methods, passing the
 * current selection and the full list of services. onCreate reads both extras, builds
 * TourServicesAdapter and wires its add and remove callbacks. Adding updates an item at once, but
 * removing first asks for confirmation in a bottom dialog. The confirm button returns RESULT_OK
 * with the adapter's selected ids, and the toolbar navigation returns RESULT_CANCELED.
 */
package kz.dalbera.presentation.screens.tour_order.tour_services

import android.content.Intent
import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.databinding.ActivityTourSeriviceSelectionBinding
import kz.dalbera.presentation.adapters.services.TourServicesAdapter
import kz.dalbera.presentation.dialogs.TwoActionBottomDialog
import kz.dalbera.view.listeners.onSingleClick

class TourServiceSelectionActivity : BaseAppActivity<ActivityTourSeriviceSelectionBinding>(ActivityTourSeriviceSelectionBinding::inflate) {

    private var adapter: TourServicesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id list falls back to an empty one, so the screen still opens with no
        // preselected ids.
        val ids = intent.getStringArrayListExtra("key_insurance_ids")
            ?: emptyList()
        val list = intent.extras?.getParcelableArrayList<TourServicesModel>(
            "key_insurance_list")?.toMutableList()

        binding.tbTourServiceSelection.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Without the service list there is nothing to show, so the screen closes without setting
        // a result, which the caller receives as RESULT_CANCELED.
        if (list == null) {
            finish()
            return
        }

        adapter = TourServicesAdapter(list, ids)
        adapter?.onRemove = ::onTourServiceRemoved
        adapter?.onAdd = ::onTourServiceAdded

        binding.run {
            rvTourServiceSelection.adapter = adapter
            btnTourServiceSelection.onSingleClick {
                val intent = Intent()
                intent.putStringArrayListExtra("key_insurance_ids", adapter?.getSelectedIds())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun onTourServiceAdded(position: Int) {
        adapter?.updateItemState(position, true)
    }

    /**
     * The item is marked unselected only after the user taps the top (remove) button. No handler
     * is set for the other button, so in that case the item keeps its state.
     */
    private fun onTourServiceRemoved(insurance: TourServicesModel, position: Int) {
        TwoActionBottomDialog.build(
            getString(R.string.remove_insurance_from_tour_mask, insurance.shortName),
            textTopButton = getString(R.string.remove_string),
            textBottomButton = getString(R.string.leave_string)
        )
            .apply { onTopButtonClick = { adapter?.updateItemState(position, false) } }
            .show(supportFragmentManager)
    }

    companion object {
        /**
         * Callers match this code in onActivityResult and then read key_insurance_ids from the
         * returned intent.
         */
        const val REQUEST_CODE = 2121

        fun open(
            baseAppFragment: BaseAppFragment<*>,
            selectedIds: List<String>,
            insurances: List<TourServicesModel>
        ) {
            val intent = Intent(baseAppFragment.requireActivity(), TourServiceSelectionActivity::class.java)
            intent.putStringArrayListExtra("key_insurance_ids", selectedIds.toArrayList())
            intent.putParcelableArrayListExtra("key_insurance_list", insurances.toArrayList())
            baseAppFragment.startActivityForResult(intent, REQUEST_CODE)
        }

        fun open(
            activity: BaseAppActivity<*>,
            selectedIds: List<String>,
            insurances: List<TourServicesModel>
        ) {
            val intent = Intent(activity, TourServiceSelectionActivity::class.java)
            intent.putStringArrayListExtra("key_insurance_ids", selectedIds.toArrayList())
            intent.putParcelableArrayListExtra("key_insurance_list", insurances.toArrayList())
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
