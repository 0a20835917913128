/*
 * Shows language codes as radio buttons with titles from LocaleTool and reports the tapped code
 * through onLangClick. Unlike a stored choice, check state is read from localeHelper.appLanguage
 * on every bind. Until appLanguage changes, a tapped row that is scrolled away and rebound shows
 * the earlier language as checked.
 */
package kz.dalbera.presentation.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.databinding.ItemLanguageHolderBinding
import kz.dalbera.locale_tool.LocaleTool

class LanguageAdapter(
    private val items: List<String>,
    private val localeHelper: LocaleTool,
    private val onLangClick: (locale: String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {
    /**
     * Holder checked most recently; it is used only to uncheck it on the next tap.
     */
    private var selectedItem: LanguageHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LanguageHolder {
        val binding = ItemLanguageHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        // Removes any listener from an earlier bind so the changeCheck calls below don't trigger
        // onLangClick.
        holder.binding.rbLanguage.setOnCheckedChangeListener(null)
        if (localeHelper.appLanguage == items[position]) {
            selectedItem = holder
            holder.changeCheck(true)
        } else {
            holder.changeCheck(false)
        }

        holder.bind(items[position], localeHelper) {
            // The old holder's listener sees false and stays silent, so only the tapped code
            // reaches onLangClick.
            selectedItem?.changeCheck(false)
            selectedItem = holder
            holder.changeCheck(true)
            onLangClick(it)
        }
    }

    override fun getItemCount() = items.size

    class LanguageHolder(
        val binding: ItemLanguageHolderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * fullLangCode is both passed to getLanguageTitle for the label and sent back unchanged on
         * tap.
         */
        fun bind(
            fullLangCode: String,
            localeHelper: LocaleTool,
            onLangClick: (lang: String) -> Unit
        ) {
            binding.rbLanguage.text =
                localeHelper.getLanguageTitle(itemView.context, fullLangCode)
            // Attached after the check state is set in onBindViewHolder, so only later changes to
            // checked reach the callback.
            binding.rbLanguage.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onLangClick(fullLangCode)
                }
            }
        }

        fun changeCheck(isCheck: Boolean) {
            binding.rbLanguage.isChecked = isCheck
        }
    }
}
