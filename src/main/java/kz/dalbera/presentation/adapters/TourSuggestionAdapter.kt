/*
 * Shows search suggestions in a RecyclerView, drawing each IntelligentSearchHotel either as a
 * hotel row (positive id) or as a destination row (country or region). setData replaces the list
 * and rebinds everything. onBindViewHolder picks the row kind, loads its round image with Glide
 * and wires the click zone. A hotel click flips the item's own isHotelSelected flag, redraws that
 * row and calls onHotelClick. A destination click goes to the listener from setOnDestinationClick.
 * Selection lives in the data items, so clearSelections and hasHotelsFromOtherCountry work over
 * the same list.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.LinkedList
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.databinding.TourSearchListItemBinding
import kz.dalbera.view.listeners.onSingleClick

/**
 * The context is used both for Glide requests and for reading margin dimensions.
 */
class TourSuggestionAdapter(
    val context: Context,
    private val imageUrlProviderTool: ImageUrlProviderTool
) : RecyclerView.Adapter<TourSuggestionAdapter.ItemViewHolder>() {

    /**
     * The adapter owns this list: setData replaces its contents, and clicks change items in place.
     */
    private val data: MutableList<IntelligentSearchHotel> = LinkedList()
    /**
     * Stays null until setOnDestinationClick is called, so destination clicks do nothing before
     * then.
     */
    private var onDestinationClick: ((IntelligentSearchHotel) -> Unit)? = null
    /**
     * Defaults to a no-op and is called after the flag has been flipped, so it sees the item's new
     * selection state.
     */
    var onHotelClick: (IntelligentSearchHotel) -> Unit = {}

    inner class ItemViewHolder(val binding: TourSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun getClickZone(): View {
            return binding.viewClickableZone
        }

        fun getItemImage(): ImageView {
            return binding.itemImage
        }

        fun getItemName(): TextView {
            return binding.itemNameText
        }

        fun getRegionName(): TextView {
            return binding.regionText
        }

        fun getRatingBar(): RatingBar {
            return binding.hotelRating
        }

        fun getStarAnalogText(): TextView {
            return binding.starAnalogText
        }

        fun getCbHotelsSelection(): AppCompatCheckBox {
            return binding.cbHotelsSelection
        }

        fun getRootCard(): CardView {
            return binding.rootCard
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = TourSearchListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val dataItem = data[position]
        // A positive id marks a hotel; zero or negative marks a country or region destination.
        if (dataItem.id > 0) {
            //hotels rendering
            holder.getRatingBar().visible()
            holder.getRegionName().visible()
            holder.getCbHotelsSelection().visible()
            // Holders are reused, so the checkbox and card selection are set from the item on
            // every bind.
            holder.getCbHotelsSelection().isChecked = dataItem.isHotelSelected
            holder.getRootCard().isSelected = dataItem.isHotelSelected
            holder.getItemName().text = dataItem.name
            processHotelStars(holder, dataItem)
            holder.getRegionName().text =
                String.format("%s, %s", dataItem.country?.name, dataItem.region?.name)

            Glide.
                with(context)
                .load(
                    imageUrlProviderTool.getHotelPhotoSmall(dataItem.photo)
                )
                .circleCrop()
                .placeholder(R.drawable.place_holder_hotel_layer_suggestion)
                .into(holder.getItemImage())
        } else {
            // The checkbox is gone so it takes no space, while the rating and region views stay
            // invisible and keep theirs.
            holder.getRatingBar().invisible()
            holder.getRegionName().invisible()
            holder.getStarAnalogText().invisible()
            holder.getCbHotelsSelection().gone()
            holder.getRootCard().isSelected = false
            // Destination items must have a non-null region. A positive region id shows "Country,
            // Region", and any other id shows only the country name.
            if (dataItem.region!!.id > 0) {
                //регион
                holder.getItemName().text = String.format(
                    "%s, %s",
                    dataItem.country?.name,
                    dataItem.region?.name
                )
            } else {
                //страна
                holder.getItemName().text =
                    dataItem.country?.name
            }
            // Destination items must also have a country, whose code picks the flag image.
            Glide.
                with(context)
                .load(imageUrlProviderTool.getFlagUrl78(dataItem.country!!.code))
                .circleCrop()
                .placeholder(R.drawable.place_holder_country_layer_suggestion)
                .into(holder.getItemImage())
        }

        // The listener is set again on each bind and captures this bind's item and position.
        holder.getClickZone().onSingleClick {
            if(dataItem.id > 0){
                dataItem.isHotelSelected = !dataItem.isHotelSelected
                // Rebinds only this row, which applies the new checkbox and card state.
                notifyItemChanged(position)
                onHotelClick(dataItem)
            } else {
                onDestinationClick?.invoke(dataItem)
            }
        }

        setProperItemMargins(position, holder)
    }

    /**
     * A null list leaves the current rows unchanged. Any non-null list, even an empty one,
     * replaces them.
     */
    fun setData(newData: List<IntelligentSearchHotel>?) {
        when (newData) {
            null -> {
            }
            else -> {
                data.clear()
                data.addAll(newData)
                notifyDataSetChanged()
            }
        }
    }

    fun setOnDestinationClick(listener: ((IntelligentSearchHotel) -> Unit)) {
        onDestinationClick = listener
    }

    /**
     * An empty or missing hotelClass hides the whole rating block. For "4", toFloat gives 4.0 and
     * the stars show. For a non-numeric value, toFloat throws, and the raw text is shown in place
     * of the stars.
     */
    private fun processHotelStars(holder: ItemViewHolder, dataItem: IntelligentSearchHotel) {
        if (dataItem.hotelClass.isNullOrEmpty()) {
            holder.binding.hotelRatingBlock.gone()
        } else {
            holder.binding.hotelRatingBlock.visible()
            try {
                holder.getRatingBar().rating = dataItem.hotelClass!!.toFloat()
                holder.getRatingBar().visibility = View.VISIBLE
                holder.getStarAnalogText().visibility = View.INVISIBLE
            } catch (e: Exception) {
                holder.getRatingBar().visibility = View.INVISIBLE
                holder.getStarAnalogText().visibility = View.VISIBLE
                holder.getStarAnalogText().text = dataItem.hotelClass ?: ""
            }
        }
    }

    /**
     * The first row gets a 15dp top margin and the last row a 15dp bottom margin. Rows in between
     * get 2dp on both sides. A one-item list takes only the first branch.
     */
    private fun setProperItemMargins(position: Int, holder: ItemViewHolder) {
        if (position == 0) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).also {
                it.topMargin = context.resources.getDimensionPixelSize(R.dimen.normal_15dp)
                holder.itemView.layoutParams = it
            }
        } else if (position == data.size - 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).also {
                it.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.normal_15dp)
                holder.itemView.layoutParams = it
            }
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).also {
                it.topMargin = context.resources.getDimensionPixelSize(R.dimen.normal_2dp)
                it.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.normal_2dp)
                holder.itemView.layoutParams = it
            }
        }
    }

    /**
     * Returns true if any item's country id equals the given id, and false for an empty list.
     */
    fun hasHotelsFromOtherCountry(coutryId: Long): Boolean {
        return data.any { dataItem ->
            dataItem.country?.id == coutryId
        }
    }

    /**
     * Clears the flag on every item, then redraws all rows.
     */
    fun clearSelections() {
        data.forEach {
            it.isHotelSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Each position becomes its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
