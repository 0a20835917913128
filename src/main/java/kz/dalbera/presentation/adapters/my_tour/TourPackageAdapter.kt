/*
 * Shows one row per tour package with the first tour's hotel photo and its check-in and check-out
 * dates, highlighting one selected row. The selected position lives in previousSelectedPosition:
 * bind reads it so rows created or rebound later draw the right state, while onSnapPositionChange
 * repaints the old and new holders directly when the caller reports a new snap position. Taps only
 * forward the row position to onClick; the adapter never changes the selection on a tap, so the
 * caller must report it through onSnapPositionChange.
 */
package kz.dalbera.presentation.adapters.my_tour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kz.dalbera.R
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemTourPackageBinding
import kz.dalbera.presentation.model.tour_package.TourPackageModel

class TourPackageAdapter(
    private val items: List<TourPackageModel>,
    private val dateTool: DateTool,
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private var onClick : (Int) -> Unit = {}
) : BaseAdapter(items.toMutableList()) {

    // Starts at 0, so the first row is drawn as selected before any snap change is reported.
    private var previousSelectedPosition: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {
        val view =
            ItemTourPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TourPackageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(onGetHolder<TourPackageViewHolder>(holder)) {
            val model = items[position]
            bind(model, position)
        }
    }

    // findViewHolderForAdapterPosition returns null for rows with no laid-out holder, and those
    // are skipped; they take their state from previousSelectedPosition when next bound. Example:
    // moving from 0 to 2 sets row 0's photo alpha to 0.4 and hides its marker, then sets row 2 to
    // alpha 1 and shows it.
    fun onSnapPositionChange(position: Int, rvTourPackage: RecyclerView) {
        (rvTourPackage.findViewHolderForAdapterPosition(previousSelectedPosition) as? TourPackageViewHolder)?.itemView?.let {
            // Binding the holder's existing item view reaches its child views without inflating
            // anything new.
            ItemTourPackageBinding.bind(it).apply {
                ivHotelPreview.alpha = UNSELECTED_ALPHA
                selectedView.invisible()
            }
        }
        (rvTourPackage.findViewHolderForAdapterPosition(position) as? TourPackageViewHolder)?.itemView?.let {
            ItemTourPackageBinding.bind(it).apply {
                ivHotelPreview.alpha = SELECTED_ALPHA
                selectedView.visible()
            }
        }
        previousSelectedPosition = position
    }

    // Each position gets its own view type, so the pool can only hand a holder back to the
    // position it was created for.
    override fun getItemViewType(position: Int): Int = position

    private inner class TourPackageViewHolder(val binding: ItemTourPackageBinding) :
        BaseViewHolder<TourPackageModel, ItemTourPackageBinding>(binding) {

        override fun bind(data: TourPackageModel, position: Int) {
            with(binding) {
                with(root.context) {
                    // With no tours, the click listener, selection state and dates are all left
                    // unset for this row.
                    data.tours.firstOrNull()?.let {
                        it.hotel?.photo?.let { photo ->
                            Glide
                                .with(itemView)
                                .load(imageUrlProviderTool.getHotelPhotoMedium(photo))
                                .apply(RequestOptions.circleCropTransform())
                                .placeholder(R.drawable.place_holder_hotel_small)
                                .into(ivHotelPreview)
                        }

                        llRoot.setOnClickListener {
                            // The position captured at bind time is passed, not the holder's
                            // current adapter position.
                            onClick(position)
                        }
                        if (previousSelectedPosition == position) {
                            ivHotelPreview.alpha = SELECTED_ALPHA
                            selectedView.visible()
                        } else {
                            ivHotelPreview.alpha = UNSELECTED_ALPHA
                            selectedView.invisible()
                        }

                        // Both dates are parsed and then formatted as day plus short month into
                        // the dates string resource.
                        val checkIn = dateTool.parseStringDate(it.checkInDate)
                        val checkOut = dateTool.parseStringDate(it.checkOutDate)

                        tvDates.text = getString(
                            R.string.tour_package_dates_string,
                            dateTool.dayShortMonthFormatDate(checkIn),
                            dateTool.dayShortMonthFormatDate(checkOut)
                        )
                    }
                }
            }
        }
    }

    private companion object {
        const val SELECTED_ALPHA = 1f
        const val UNSELECTED_ALPHA = 0.4f
    }
}
