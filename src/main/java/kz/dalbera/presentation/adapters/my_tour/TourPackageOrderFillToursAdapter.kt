/*
 * RecyclerView adapter that shows tour details as fixed-width cards for the order-filling flow.
 * Each card's view is built by TourInfoDelegate in its active or archive variant and resized to
 * most of the screen width with equal side margins. Filling the card is also handed to the
 * delegate, along with the adapter-wide isActive and isOrderHotel flags. The tour for a row is
 * looked up by position in the constructor's tours list.
 */
package kz.dalbera.presentation.adapters.my_tour

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.screens.my_tour.tour_packages.TourInfoDelegate

class TourPackageOrderFillToursAdapter(
    private val context: Context,
    private val tourInfoDelegate: TourInfoDelegate,
    private val isActive: Boolean,
    private val tours: List<TourDetailsModel>,
    private val isOrderHotel: Boolean,
) : BaseAdapter(tours.toMutableList()) {

    /**
     * Resolved once at construction; getDimension returns pixels as a float, and toInt truncates
     * any fraction.
     */
    private val horizontalMargin = context.resources.getDimension(R.dimen.normal_5dp).toInt()

    // Item width is 7/8 of the screen width.
    private fun getViewSize(): Int {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        // Integer division truncates, so a 1080 px wide screen gives 1080 - 135 = 945 and a 1000
        // px one gives 1000 - 125 = 875.
        return point.x - point.x / 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both the active and archive variants are built with isList = false, so every row uses
        // the delegate's non-list layout.
        val binding = tourInfoDelegate.createView(
            type = if (isActive) TourInfoDelegate.ACTIVE else TourInfoDelegate.ARCHIVE,
            inflater = LayoutInflater.from(parent.context),
            parentView = parent,
            isList = false
        )

        // The cast smart-casts the params and throws if the root's params are not
        // MarginLayoutParams. Only the left and right margins change, and assigning the params
        // back applies the edits to the view.
        binding.root.layoutParams.also {
            it as ViewGroup.MarginLayoutParams
            it.width = getViewSize()
            it.setMargins(horizontalMargin, it.topMargin, horizontalMargin, it.bottomMargin)
            binding.root.layoutParams = it
        }

        return TourInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onGetHolder<TourInfoViewHolder<*>>(holder).bind(tours[position], position)
    }

    /**
     * Inner class, so bind reads the adapter's delegate, isActive and isOrderHotel directly; VB
     * stays generic because the delegate decides which binding type is inflated.
     */
    internal inner class TourInfoViewHolder<VB : ViewBinding>(private val binding: VB) : BaseViewHolder<TourDetailsModel, VB>(binding) {

        override fun bind(data: TourDetailsModel, position: Int) {
            tourInfoDelegate.setupOrderFillInfo(
                isActive = isActive,
                context = itemView.context,
                binding = binding,
                tour = data,
                isOrderHotel = isOrderHotel
            )
        }
    }
}
