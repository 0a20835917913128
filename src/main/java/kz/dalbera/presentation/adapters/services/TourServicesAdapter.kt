/*
 * Lists tour services in two row layouts, one for unselected and one for selected services, and
 * picks the layout from each wrapper's isSelected flag. Each service is wrapped with its
 * selection, its description expansion and its measured line count, and this state survives
 * rebinding. Add and remove taps report through onAdd and onRemove. updateItemState writes the new
 * selection and rebinds the row so it switches layout. getSelectedIds collects the ids still
 * marked selected.
 */
package kz.dalbera.presentation.adapters.services

import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.regex.Pattern
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.setTextOrHtml
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.databinding.ItemTourSeriviceDefaultBinding
import kz.dalbera.databinding.ItemTourSeriviceSelectedBinding
import kz.dalbera.view.listeners.onSingleClick

class TourServicesAdapter(
    tourServices: List<TourServicesModel>,
    selectedIds: List<String>,
) : BaseAdapter() {

    /**
     * A service starts selected when its id, compared as a string, is in selectedIds. Every row
     * starts collapsed with lineCount 0, which means its description has not been measured yet.
     */
    private val wrapperList = tourServices.map {
        TourServiceWrapper(
            service = it,
            isSelected = selectedIds.contains(it.id.toString()),
            isExpanded = false, // при возврате свернут подробно в описаниях или нет
        )
    }.toMutableList()

    /**
     * Both callbacks are lateinit and are read only inside click handlers, so they must be
     * assigned before the first add or remove tap.
     */
    lateinit var onAdd: (position: Int) -> Unit
    lateinit var onRemove: (service: TourServicesModel, position: Int) -> Unit

    /**
     * Returns the ids of every wrapper whose isSelected is true, in list order. This includes rows
     * flagged by an add tap that updateItemState has not yet handled.
     */
    fun getSelectedIds(): ArrayList<String> {
        val result = arrayListOf<String>()
        wrapperList
            .filter { it.isSelected }
            .onEach {
                result.add(it.service.id)
            }

        return result
    }

    /**
     * Changing isSelected changes getItemViewType, so notifyItemChanged makes the row rebind with
     * the other layout.
     */
    fun updateItemState(position: Int, isSelected: Boolean) {
        wrapperList[position].isSelected = isSelected
        notifyItemChanged(position)
    }

    override fun getItemCount() = wrapperList.size


    override fun getItemViewType(position: Int): Int =
        if (!wrapperList[position].isSelected) DEFAULT_TYPE else SELECTED_TYPE // 1 or 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            SELECTED_TYPE -> TourServiceSelectedViewHolder(
                ItemTourSeriviceSelectedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ))

            else -> TourServiceDefaultViewHolder(
                ItemTourSeriviceDefaultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = wrapperList[position]

        // This branch mirrors onCreateViewHolder: DEFAULT_TYPE rows were built as
        // TourServiceDefaultViewHolder, and all others as TourServiceSelectedViewHolder.
        when (getItemViewType(position)) {
            DEFAULT_TYPE -> onGetHolder<TourServiceDefaultViewHolder>(holder).bind(item, position)
            else -> onGetHolder<TourServiceSelectedViewHolder>(holder).bind(item, position)
        }
    }


    /**
     * Shared binding for both row layouts. Subclasses supply the views through the abstract
     * properties and wire their own buttons after calling super.bind.
     */
    abstract inner class BaseTourServicesViewHolder<VB : ViewBinding> constructor(
        binding: VB,
    ) : BaseViewHolder<TourServiceWrapper, VB>(binding) {

        override fun bind(data: TourServiceWrapper, position: Int) {
            priceTextView.text = NumericTool.getPriceFormat(
                priceTextView.context, data.service.currency
            ).format(data.service.price) ?: ""

            titleTextView.setTextOrHtml(data.service.name)
            descriptionTextView.setTextOrHtml(data.service.description)

            // isExpanded is set only from the more-details tap, which exists only after a
            // measurement, so the expanded branch can rely on lineCount already being filled in.
            if (!data.isExpanded) {
                // Default setup
                descriptionTextView.maxLines = MAX_LINES_FOR_DESCRIPTIONS

                // The line count is known only after layout, so it is read in a runnable posted to
                // the description view.
                descriptionTextView.post {
                    when {
                        // On the first bind of this wrapper, the line count is measured once and
                        // cached, and the more-details block shows only above
                        // MAX_LINES_FOR_DESCRIPTIONS. For example, 6 lines shows the button and 3
                        // lines hides it.
                        data.lineCount == 0 -> {
                            data.lineCount = descriptionTextView.lineCount

                            // Additional setup
                            if (data.lineCount > MAX_LINES_FOR_DESCRIPTIONS) {
                                moreDeteilsBlock.visible()
                                buttonMoreDeteilsTextView.onSingleClick {
                                    // Expansion is stored on the wrapper, so a later rebind opens
                                    // the description at its full cached line count.
                                    data.isExpanded = true
                                    descriptionTextView.maxLines = data.lineCount
                                    moreDeteilsBlock.gone()
                                }
                            } else {
                                moreDeteilsBlock.gone()
                            }
                        }

                        // Later binds reuse the cached count instead of measuring again.
                        data.lineCount > MAX_LINES_FOR_DESCRIPTIONS -> {
                            moreDeteilsBlock.visible()
                            buttonMoreDeteilsTextView.onSingleClick {
                                data.isExpanded = true
                                descriptionTextView.maxLines = data.lineCount
                                moreDeteilsBlock.gone()
                            }
                        }

                        else -> moreDeteilsBlock.gone()
                    }
                }
            } else {
                // Already expanded
                descriptionTextView.maxLines = data.lineCount
                moreDeteilsBlock.gone()
            }
        }

        abstract val titleTextView: TextView
        abstract val descriptionTextView: TextView
        abstract val priceTextView: TextView
        abstract val moreDeteilsBlock: FrameLayout
        abstract val buttonMoreDeteilsTextView: TextView
    }


    /**
     * Row for a service that is not selected. It adds an optional rule link and an add button to
     * the shared layout.
     */
    inner class TourServiceDefaultViewHolder constructor(
        val binding: ItemTourSeriviceDefaultBinding,
    ) : BaseTourServicesViewHolder<ItemTourSeriviceDefaultBinding>(binding) {

        override val titleTextView: TextView
            get() = binding.tvTitleTourServiceDefault
        override val descriptionTextView: TextView
            get() = binding.tvDescriptionTourServiceDefault
        override val priceTextView: TextView
            get() = binding.tvPriceTourServiceDefault
        override val moreDeteilsBlock: FrameLayout
            get() = binding.flMoreDeteilsTourServiceDefault
        override val buttonMoreDeteilsTextView: TextView
            get() = binding.tvMoreDeteilsTourServiceDefault

        private val linkTextView: TextView
            get() = binding.tvLinkTourServiceDefault
        private val buttonAddTextView: TextView
            get() = binding.btnTourServiceDefault


        // Для правил
        private fun setupLinks(
            linkText: String,
            link: String,
            symbolForFind: String,
        ) {
            // The rule text must contain the marker exactly twice, which gives three parts, and
            // the middle part becomes the link. For example, "see \rterms\r here" shows "see terms
            // here" with "terms" linked. Any other marker count leaves the link view hidden.
            val split = linkText.split(symbolForFind)
            val find = split.takeIf { it.size == 3 }?.get(1)

            if (find != null) {
                linkTextView.visible()
                linkTextView.text = linkText.replace(symbolForFind, "")
                // The marked text is matched literally. Linkify builds each URL by putting link
                // in front of the matched text.
                val pattern: Pattern = Pattern.compile(Pattern.quote(find))
                Linkify.addLinks(linkTextView, pattern, link)
            }
        }


        override fun bind(data: TourServiceWrapper, position: Int) {
            super.bind(data, position)

            // Hidden first so that a recycled holder does not keep the rule link of a previous
            // service.
            linkTextView.gone()
            // rule.first is the marked text, and rule.second is the URL prefix handed to Linkify.
            data.service.rule?.let {
                setupLinks(
                    it.first,
                    it.second,
                    SYMBOL_FOR_RULE
                )
            }

            // The add tap sets isSelected on the wrapper before calling onAdd. The position passed
            // is the one captured when the row was bound.
            buttonAddTextView.onSingleClick {
                data.isSelected = true
                onAdd(position)
            }
        }
    }

    /**
     * Row for a selected service, with a remove button added to the shared layout.
     */
    inner class TourServiceSelectedViewHolder constructor(
        val binding: ItemTourSeriviceSelectedBinding,
    ) : BaseTourServicesViewHolder<ItemTourSeriviceSelectedBinding>(binding) {

        override val titleTextView: TextView
            get() = binding.tvTitleTourServiceSelected
        override val descriptionTextView: TextView
            get() = binding.tvDescriptionTourServiceSelected
        override val priceTextView: TextView
            get() = binding.tvPriceTourServiceSelected
        override val moreDeteilsBlock: FrameLayout
            get() = binding.flMoreDeteilsTourServiceSelected
        override val buttonMoreDeteilsTextView: TextView
            get() = binding.tvMoreDeteilsTourServiceSelected

        private val buttonRemoveTextView: TextView
            get() = binding.tvCancelTourServiceSelected


        override fun bind(data: TourServiceWrapper, position: Int) {
            super.bind(data, position)

            // The remove tap only reports the service and position. isSelected stays true until
            // updateItemState clears it.
            buttonRemoveTextView.onSingleClick {
                onRemove(data.service, position)
            }
        }
    }


    /**
     * Per-row state owned by the adapter and mutated by the holders' click handlers.
     */
    inner class TourServiceWrapper(
        val service: TourServicesModel,
        var isSelected: Boolean,
        var isExpanded: Boolean,
        var lineCount: Int = 0,
    )

    /**
     * The view type values match the "1 or 0" that getItemViewType returns.
     * MAX_LINES_FOR_DESCRIPTIONS is the collapsed height of a description, in lines.
     */
    private companion object {
        private const val SYMBOL_FOR_RULE = "\r"
        private const val DEFAULT_TYPE = 1
        private const val SELECTED_TYPE = 0
        private const val MAX_LINES_FOR_DESCRIPTIONS = 4
    }
}
