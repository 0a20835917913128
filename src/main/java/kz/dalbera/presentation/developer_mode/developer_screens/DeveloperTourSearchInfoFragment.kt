/*
 * Shows the stored tour-search log entries as text and filters them by key as the developer
 * searches. Submitting a search and typing both apply the same filter to the full map, which is
 * read again from the injected cache each time. Resetting clears the stored logs and the text.
 * Saving has no effect.
 */
package kz.dalbera.presentation.developer_mode.developer_screens

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.databinding.FragmentDeveloperTourSearchInfoBinding
import kz.dalbera.presentation.developer_mode.BaseDeveloperFragment
import org.koin.android.ext.android.inject

class DeveloperTourSearchInfoFragment : BaseDeveloperFragment<FragmentDeveloperTourSearchInfoBinding>(
    FragmentDeveloperTourSearchInfoBinding::inflate) {

    private val persistenceCache by inject<DeveloperModePersistenceCache>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextToView(persistenceCache.tourSearchLogs)
        binding.svDeveloperInfo.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The key must contain the query, ignoring case. A null query becomes "", which
                // every key contains, so all entries are shown.
                setTextToView(persistenceCache.tourSearchLogs.filter {
                    it.key.contains(query.orEmpty(), true)
                })
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                setTextToView(persistenceCache.tourSearchLogs.filter {
                    it.key.contains(newText.orEmpty(), true)
                })
                return true
            }

        })
    }

    /**
     * Each entry becomes "key - value" followed by a blank line, in the map's order. An empty map
     * gives empty text.
     */
    private fun setTextToView(map: Map<String, String>) {
        var text = ""
        map.onEach { (key, value) ->
            text += "$key - $value\n\n"
        }
        binding.tvDeveloperTourSearchInfo.text = text
    }

    override fun invalidate() {
        persistenceCache.clearTourSearchLogs()
        binding.tvDeveloperTourSearchInfo.text = ""
    }

    /**
     * There is nothing to save here, because the logs are only viewed or cleared.
     */
    override fun saveChanges() {
    }

    companion object {
        fun newInstance(): DeveloperTourSearchInfoFragment {
            return DeveloperTourSearchInfoFragment()
        }
    }
}
