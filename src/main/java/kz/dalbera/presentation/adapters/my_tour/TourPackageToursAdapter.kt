/*
 * RecyclerView adapter that shows the tours of a package as fixed-width cards. Each view is
 * created by TourInfoDelegate in its active or archive variant, then widened to most of the screen
 * and given equal side margins. Binding passes each PackageTourModel, the isActive flag and the
 * optional packageType back to the same delegate. The delegate therefore decides both which layout
 * is used and how it is filled, and the adapter only sizes the cards and supplies the data.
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
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.presentation.screens.my_tour.tour_packages.TourInfoDelegate

class TourPackageToursAdapter(
    private val context: Context,
    private val tourInfoDelegate: TourInfoDelegate,
    private val isActive: Boolean,
    private val tours: List<PackageTourModel>,
    private val packageType: String?,
) : BaseAdapter(tours.toMutableList()) {

    /**
     * Computed once per adapter from the dimension resource, truncated to whole pixels.
     */
    private val horizontalMargin = context.resources.getDimension(R.dimen.normal_5dp).toInt()

    // Item width is 7/8 of the screen width.
    private fun getViewSize(): Int {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        // For example, a 1440 px wide display yields 1440 - 180 = 1260 px; the subtraction of a
        // truncated eighth keeps the result an int.
        return point.x - point.x / 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // isList = false asks the delegate for its non-list layout, whichever variant isActive
        // selects.
        val binding = tourInfoDelegate.createView(
            type = if (isActive) TourInfoDelegate.ACTIVE else TourInfoDelegate.ARCHIVE,
            inflater = LayoutInflater.from(parent.context),
            parentView = parent,
            isList = false
        )

        // Requires the root to carry MarginLayoutParams, otherwise the cast throws. Top and bottom
        // margins are kept and only the sides are replaced.
        binding.root.layoutParams.also {
            it as ViewGroup.MarginLayoutParams
            it.width = getViewSize()
            it.setMargins(horizontalMargin, it.topMargin, horizontalMargin, it.bottomMargin)
            binding.root.layoutParams = it
        }

        return TourInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The star projection is used because the binding type is not known here; onGetHolder
        // supplies the typed holder.
        onGetHolder<TourInfoViewHolder<*>>(holder).bind(tours[position], position)
    }

    internal inner class TourInfoViewHolder<VB : ViewBinding>(private val binding: VB) : BaseViewHolder<PackageTourModel, VB>(binding) {

        override fun bind(data: PackageTourModel, position: Int) {
            tourInfoDelegate.setupTourInfo(
                context = itemView.context,
                isActive = isActive,
                binding = binding,
                tour = data,
                packageType = packageType,
            )
        }
    }
}
