/*
 * Lists tour documents, each shown as active when its link is non-empty and greyed out otherwise.
 * Active rows restore the name's original text colours, tint the share and download icons with the
 * primary colour, and send taps to the nullable onShareDock, onDownloadFile and onOpenLink
 * callbacks, which the owner assigns after construction; taps do nothing while a callback is
 * unset. isAwaitingDocuments lets the owner check whether any document still has no link.
 */
package kz.dalbera.presentation.adapters.my_tour

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemTourPackageDocumentBinding
import kz.dalbera.view.listeners.onSingleClick

class TourPackageDocumentsAdapter(
    private val items: List<DocumentItem>
) : BaseAdapter(items.toMutableList()) {

    /**
     * The click lambdas read these properties when tapped, so a callback assigned after rows are
     * bound still takes effect.
     */
    var onDownloadFile: ((DocumentItem) -> Unit)? = null
    var onOpenLink: ((DocumentItem) -> Unit)? = null
    var onShareDock: ((DocumentItem) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {
        val binding =
            ItemTourPackageDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(onGetHolder<DocumentViewHolder>(holder)) {
            val model = items[position]
            bind(model, position)
        }
    }

    /**
     * Only a null link counts here, while bind also greys out an empty link, so a row with an
     * empty link is shown inactive without making this return true.
     */
    fun isAwaitingDocuments(): Boolean = items.any { it.link == null }

    inner class DocumentViewHolder(val binding: ItemTourPackageDocumentBinding) :
        BaseViewHolder<DocumentItem, ItemTourPackageDocumentBinding>(binding) {

        /**
         * Captured when the holder is created, before bind changes the colour, so an active row
         * can restore the layout's original colours after the holder showed an inactive document.
         */
        private val defaultNameColors = binding.tvTourPackageDocumentName.textColors

        override fun bind(data: DocumentItem, position: Int) {
            with(binding) {
                if (data.link.isNullOrEmpty().not()) {
                    val colorPrimary = ContextCompat.getColor(tvDownloadPackageDocument.context, R.color.colorPrimary)

                    tvTourPackageDocumentName.setTextColor(defaultNameColors)
                    tvDownloadPackageDocument.imageTintList = ColorStateList.valueOf(colorPrimary)
                    tvSharePackageDocument.imageTintList = ColorStateList.valueOf(colorPrimary)

                    tvSharePackageDocument.onSingleClick {
                        onShareDock?.invoke(data)
                    }

                    tvDownloadPackageDocument.onSingleClick {
                        onDownloadFile?.invoke(data)
                    }

                    tvTourPackageDocumentName.onSingleClick {
                        onOpenLink?.invoke(data)
                    }
                } else {
                    val colorInactive = ContextCompat.getColor(tvDownloadPackageDocument.context, R.color.primary_grey)

                    tvTourPackageDocumentName.setTextColor(colorInactive)
                    tvDownloadPackageDocument.imageTintList = ColorStateList.valueOf(colorInactive)
                    tvSharePackageDocument.imageTintList = ColorStateList.valueOf(colorInactive)

                    // No-op listeners replace any set while this holder showed an available
                    // document, so a reused row cannot share, download or open the link.
                    tvSharePackageDocument.onSingleClick {  }
                    tvDownloadPackageDocument.onSingleClick {  }
                    tvTourPackageDocumentName.onSingleClick {  }
                }

                // Set in both branches so a reused holder never keeps the previous document's
                // name.
                tvTourPackageDocumentName.text = data.name
            }
        }
    }
}
