/*
 * Shows the user's bonus operation history as a list, with a skeleton placeholder while loading
 * and an empty-state view when no operations come back. The fragment asks BonusHistoryViewModel to
 * load, observes its history and failure LiveData, and switches among three containers: skeleton,
 * list and empty state. After a connection error, the dialog's action reruns the same load.
 */
package kz.dalbera.presentation.screens.my_tour.profile.bonus_history

import android.os.Bundle
import android.view.View
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.network.model.bonuses.BonusOperationModel
import kz.dalbera.databinding.FragmentBonusHistoryBinding
import kz.dalbera.presentation.adapters.BonusHistoryAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BonusHistoryFragment : BaseAppFragment<FragmentBonusHistoryBinding>(FragmentBonusHistoryBinding::inflate) {

    private val viewModel by viewModel<BonusHistoryViewModel>()
    private lateinit var adapter: BonusHistoryAdapter
    private val dateTool: DateTool by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance rather than per view, so the same adapter is
        // reattached to the RecyclerView each time onViewCreated runs.
        adapter = BonusHistoryAdapter(requireActivity(), dateTool)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bonusHistoryToolBar.setNavigationOnClickListener { onBackPressed() }

        binding.historyRV.adapter = adapter


        observeLiveData()
        // Posting queues the first load on the view's message queue, so it runs after
        // onViewCreated has returned.
        view.post { loadScreenData() }
    }

    private fun observeLiveData() {
        failure(viewModel.failure, :: handleFailure)
        observe(viewModel.liveBonusHistory, :: handleHistory)
    }

    private fun loadScreenData() {
        binding.emptyHistoryContainer.visibility = View.GONE
        binding.skeletonContainer.visibility = View.VISIBLE
        binding.historyRV.visibility = View.VISIBLE
        viewModel.loadOperationHistory()
    }

    private fun handleHistory(history: List<BonusOperationModel>?) {
        binding.skeletonContainer.visibility = View.GONE
        // A null or zero-size list hides the RecyclerView and shows the empty container; a list
        // of, say, 3 operations does the reverse.
        binding.historyRV.visibility = if (history.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.emptyHistoryContainer.visibility = if (history.isNullOrEmpty()) View.VISIBLE else View.GONE

        // On null the adapter is left holding its earlier items, which stay hidden behind the
        // empty state.
        history?.let{ adapter.setItems(it) }
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        showDialog(errorModel) {
            // Retrying goes through loadScreenData so the skeleton is shown again before the new
            // request.
            loadScreenData()
        }
    }
}
