/*
 * Shows one finished tour package from fragment arguments. newInstance stores the package model
 * and a one-tour flag, onViewCreated reads them back, fills in the package number and passes the
 * tours to setupToursInPackage. A single tour is drawn inline through TourInfoDelegate, while
 * several tours go into a horizontal snapping list whose listener follows the visible card. The
 * review button and the hotel-details link both act on currentTourModel, which starts as the first
 * tour and changes on every snap.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.databinding.PartMyTourFinishedBinding
import kz.dalbera.databinding.PartMyTourMultiToursBinding
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.presentation.adapters.my_tour.TourPackageToursAdapter
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.tour_package.PackageTourModel
import kz.dalbera.presentation.model.tour_package.TourPackageModel
import kz.dalbera.presentation.screens.my_tour.tour_review.CreateTourReviewActivity
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject

class ArchiveTourPackageFragment : BaseAppFragment<PartMyTourFinishedBinding>(PartMyTourFinishedBinding::inflate) {

    private val statisticsTool: StatisticsTool by inject()
    private val imageUrlProviderTool: ImageUrlProviderTool by inject()
    private val dateTool: DateTool by inject()

    /**
     * Tour that the review button and hotel link refer to; it stays null when the package has no
     * tours, so the review button then does nothing.
     */
    private var currentTourModel: PackageTourModel? = null
    /**
     * Guards against repeated review launches: it is false until the first onResume, cleared by a
     * click, and set again when the fragment resumes after the review screen closes.
     */
    private var isClickEnable = false
    private var model: TourPackageModel? = null

    override fun onResume() {
        super.onResume()
        statisticsTool.logEventForMyTour("Finished", "ActiveTourPackageFragment")
        isClickEnable = true
    }

    /**
     * Passes both id and alias to the preview, so either one can be used; when neither check
     * passes, the click is ignored.
     */
    private fun onOpenHotelInfo(hotel: HotelDetailsInfoModel, tourId: Int) {
        // A hotel can be opened either by id or by alias
        if (hotel.id.isNotNullOrZero() || !hotel.alias.isNullOrBlank()) {
            HotelInfoActivity.openPreview(requireActivity(), hotel.id, hotel.alias, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the fragment was built without newInstance; the empty-tours check below then
        // skips all setup.
        model = arguments?.getParcelable(TOUR_PACKAGE_MODEL_KEY)

        // With a null model or an empty tour list, no views are filled in and the review button
        // gets no listener.
        if (!model?.tours.isNullOrEmpty()) {

            with(binding) {
                // For example, a tourPackageId of 123 is shown as "№123".
                tvPackageNumber.text = "№%s".format(model?.tourPackageId)

                setupToursInPackage(model?.tours)

                btnLeaveTourReply.onSingleClick {
                    if (isClickEnable) {
                        isClickEnable = false
                        currentTourModel?.let { openTourCreateReview(it) }
                    }
                }
            }

        }
    }

    private fun setupToursInPackage(tourList: List<PackageTourModel>?) {
        if (!tourList.isNullOrEmpty()) {
            // Both branches share this delegate; its callback sends hotel clicks from inside tour
            // cards to simpleOpenHotelInfo, which opens by id and logs an event, unlike the
            // tvHotelDetails link, which uses onOpenHotelInfo.
            val delegate = TourInfoDelegate(dateTool, imageUrlProviderTool, { hotel, tour -> simpleOpenHotelInfo(hotel, tour) })
            val firstTourModel = tourList.first()

            with(binding) {
                tvHotelDetails.setOnClickListener { onOpenHotelInfo(firstTourModel.hotel, firstTourModel.tourId) }

                currentTourModel = firstTourModel

                // Exactly one tour is drawn as a single inline view; two or more tours use the
                // horizontal list.
                if (tourList.size == 1) {
                    val isOneTourPack = requireArguments().getBoolean(IS_ONE_TOUR_PACKAGE, false)
                    // View type passed to TourInfoDelegate.createView
                    val viewType = if (isOneTourPack) TourInfoDelegate.HEADER else TourInfoDelegate.HEADER_NO_PHOTO
                    val inflater = LayoutInflater.from(requireContext())
                    // With attachToRoot set to true, the view is added to the container, and the
                    // returned binding is filled in on the next line.
                    val binding = delegate.createView(viewType, inflater, flToursContainerTourPackage, true)
                    delegate.setupTourInfo(requireActivity(), false, binding, firstTourModel, "")
                } else {
                    val bind = PartMyTourMultiToursBinding.inflate(LayoutInflater.from(requireContext()), flToursContainerTourPackage, true)

                    with(bind.rvToursTourPackage) {
                        val tourPackAdapter = TourPackageToursAdapter(
                            requireContext(),
                            tourInfoDelegate = delegate,
                            isActive = false,
                            tourList,
                            ""
                        )
                        setHasFixedSize(true)
                        addItemDecoration(OffsetItemDecoration(context))
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        adapter = tourPackAdapter

                        // PagerSnapHelper snaps one card at a time, and the listener keeps
                        // currentTourModel and the hotel link in step with the card left in view.
                        attachSnapHelperWithListener(
                            PagerSnapHelper(),
                            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                            object : SnapOnScrollListener.OnSnapPositionChangeListener {
                                override fun onSnapPositionChange(position: Int) {
                                    // tourList is the same list given to the adapter, so position
                                    // 2 selects the third tour for both the review button and the
                                    // hotel link.
                                    currentTourModel = tourList[position]
                                    val item: PackageTourModel? = tourPackAdapter.getItem(position)
                                    // Replacing the listener on each snap makes the link open the
                                    // visible tour's hotel; `binding` here is the fragment's
                                    // binding, because the local one belongs to the single-tour
                                    // branch.
                                    binding.tvHotelDetails.setOnClickListener { item?.apply { onOpenHotelInfo(hotel, tourId) } }
                                }
                            })
                    }

                    bind.pagerIndicator.apply {
                        attachToRecyclerView(bind.rvToursTourPackage)
                        // The indicator starts on the first page, which matches currentTourModel
                        // being set to the first tour.
                        setCurrentPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Opens the hotel by id only when it is non-null, but the statistics event is sent in every
     * case, with null fields when the hotel or tour is missing.
     */
    private fun simpleOpenHotelInfo(hotel: HotelDetailsInfoModel?, tour: PackageTourModel?) {
        hotel?.also { HotelInfoActivity.open(requireContext(), it.id) }
        statisticsTool.openHotelFromMyTour(tour?.tourId, hotel?.id, hotel?.name)
    }

    /**
     * The whole tour model goes into the intent, so PackageTourModel must be Parcelable or
     * Serializable for putExtra; the screen is started for a result with
     * CreateTourReviewActivity.REQUEST_CODE.
     */
    private fun openTourCreateReview(tour: PackageTourModel) {
        val intent = CreateTourReviewActivity.getIntent(requireActivity()).also {
            it.putExtra("hotelName", tour.hotel.name)
            it.putExtra("KEY_TOUR_ID_INT", tour.tourId)
            it.putExtra("key_tour_data", tour)
        }
        startActivityForResult(intent, CreateTourReviewActivity.REQUEST_CODE)
        statisticsTool.startLeftReviewMyTour(tour.hotel.name)
    }

    companion object {

        /**
         * These keys are shared by newInstance and the reads in onViewCreated and
         * setupToursInPackage, so both sides must use the same strings.
         */
        private const val TOUR_PACKAGE_MODEL_KEY = "tour_package_model_key"
        private const val IS_ONE_TOUR_PACKAGE = "IS_ONE_TOUR_PACKAGE"
        /**
         * By default one-tour packages get view type HEADER_NO_PHOTO.
         */
        fun newInstance(model: TourPackageModel, isOneTourPack: Boolean = false) = ArchiveTourPackageFragment().apply {
            // The model is read back with getParcelable, so it must be stored as a Parcelable for
            // the lookup to succeed.
            arguments = bundleOf(
                TOUR_PACKAGE_MODEL_KEY to model,
                IS_ONE_TOUR_PACKAGE to isOneTourPack
            )
        }
    }
}
