/*
 * Shows the user's saved passports as a list, and lets the user delete or open each one. On view
 * creation it subscribes to the view model's failure and list streams, asks it to load, and shows
 * two skeleton rows in the meantime. Each list emission either shows the no-data layout or swaps
 * in the real adapter and passes it the items. Adapter callbacks either delete through the view
 * model and log a statistics event, or launch PassportActivity for a result. A connection-error
 * dialog retries whichever request applies.
 */
package kz.dalbera.feature.passports.presentation.passport_list

import android.os.Bundle
import android.view.View
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.databinding.FragmentPassportListBinding
import kz.dalbera.feature.passports.presentation.passport.PassportActivity
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.adapters.passports.PassportListAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassportListFragment : BaseAppFragment<FragmentPassportListBinding>(
    FragmentPassportListBinding::inflate
) {

    companion object {
        fun newInstance(): PassportListFragment {
            return PassportListFragment()
        }
    }

    private val statisticsTool: StatisticsTool by inject()
    private val dateTool: DateTool by inject()

    private val viewModel: PassportListViewModel by viewModel()

    private val statisticTool: StatisticsTool by inject()

    /**
     * Built lazily, so it is created only on the first non-empty list; it starts empty, deletes
     * through the view model plus a removal event, and opens items through openPassportView.
     */
    private val passportAdapter by lazy {
        PassportListAdapter(
            mutableListOf(),
            dateTool,
            {
                viewModel.deletePassport(it)
                statisticTool.removePassportEvent()
            },
            ::openPassportView
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are attached before the load is requested.
        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.passportListLiveData, ::handlePassportList)
        viewModel.loadPassportList()
        binding.tbPassportList.setNavigationOnClickListener {
            onBackPressed()
        }
        // Placeholder items until the real list arrives
        binding.rvPassportList.adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.PASSPORT_ITEM, 2)
    }

    private fun handlePassportList(list: List<PassportModel>?) {
        // Null and empty lists are handled alike: the recycler is hidden and the no-data layout
        // shown, leaving the skeleton adapter attached.
        if (list.isNullOrEmpty()) {
            statisticsTool.screenViewEvent("Profile - Tourists empty", "PassportListFragment")
            binding.rvPassportList.gone()
            binding.llnNoDataPassports.visible()
        } else {
            binding.rvPassportList.visible()
            // The swap happens only while the placeholders are still attached, so later results
            // reuse the one real adapter and only replace its items.
            if (binding.rvPassportList.adapter is SkeletonAdapter) {
                binding.rvPassportList.adapter = passportAdapter
            }
            this@PassportListFragment.passportAdapter.updatePassportList(list.toMutableList())
            binding.llnNoDataPassports.gone()
            binding.rvPassportList.visible()
            statisticsTool.screenViewEvent("Profile - Tourists", "PassportListFragment")
        }
    }

    private fun openPassportView(passportModel: PassportModel) {
        // The result comes back to this fragment under PassportActivity.REQUEST_CODE, and the
        // chosen passport travels as the passport_model extra.
        startActivityForResult(PassportActivity.getIntent(requireActivity()).apply {
            putExtra("passport_edit", true)
            putExtra("is_passport_edit", false)
            putExtra("passport_model", passportModel)
        }, PassportActivity.REQUEST_CODE)
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        // Retry: reload the list if it never loaded, otherwise repeat the last delete
        showDialog(errorModel) {
            hideStub()
            // A null value means no list was ever delivered; an empty list counts as loaded, so it
            // takes the delete branch, which does nothing when no delete was recorded.
            if (viewModel.passportListLiveData.value == null) {
                viewModel.loadPassportList()
            } else {
                viewModel.lastDeletePassportModel?.let {
                    viewModel.deletePassport(it)
                }
            }
        }
    }

}
