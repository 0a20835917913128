/*
 * Shows a hotel's photos in a grid, with its stories in a row above it, all taken from the
 * fragment arguments. onCreate subscribes to the view model's photo list and failures.
 * onViewCreated reads the arguments, builds the stories adapter and passes the photos to the view
 * model, whose emitted list then builds the grid adapter. Tapping a photo opens a full-screen
 * viewer. Tapping a story launches the stories contract, and its result marks stories as shown and
 * is passed back to the host activity.
 */
package kz.dalbera.presentation.screens.photo_preview.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.FragmentPhotoGalleryBinding
import kz.dalbera.feature.stories.presentation.adapter.StoriesAdapter
import kz.dalbera.feature.stories.presentation.analytics.StoriesAnalyticsLogger
import kz.dalbera.feature.stories.presentation.contract.StoriesContract
import kz.dalbera.feature.stories.presentation.contract.StoriesContractData
import kz.dalbera.feature.stories.presentation.contract.StoriesResult
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.screens.photo_preview.preview.PhotoViewActivity
import kz.dalbera.utils.decorators.GridSpacingItemDecoration
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class PhotoGalleryFragment :
    BaseAppFragment<FragmentPhotoGalleryBinding>(FragmentPhotoGalleryBinding::inflate) {

    val viewModel: PhotoGalleryViewModel by inject()
    var hotelId: Int? = null
    private val statisticsTool: StatisticsTool by inject()
    private val storiesAnalyticsLogger: StoriesAnalyticsLogger by inject()

    /**
     * This is registered in a property initializer because the Activity Result API needs
     * registration before the fragment is created. On SetResult, the returned ids join the
     * adapter's shown set. The whole set goes to the host activity under "KEY_VIEWING_SET", the
     * same key onViewCreated reads.
     */
    val storiesLauncher: ActivityResultLauncher<StoriesContractData> =
        registerForActivityResult(StoriesContract()) { result ->
            if (result is StoriesResult.SetResult) {
                val adapter = binding.partStories.rvStories.adapter as StoriesAdapter
                adapter.addShowingStories(result.data)
                val intent = Intent().apply {
                    putIntegerArrayListExtra(
                        "KEY_VIEWING_SET",
                        arrayListOf<Int>().apply {
                            addAll((binding.partStories.rvStories.adapter as StoriesAdapter).getShowingStories())
                        }
                    )
                }
                activity?.setResult(Activity.RESULT_OK, intent)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        failure(viewModel.failure, ::handleFailure)
        observe(viewModel.photoLiveData, ::handelPhotoList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // hotelId is null when arguments are null or hold no integer id.
            hotelId = arguments?.get("KEY_HOTEL_ID") as? Int
            val hotelName = arguments?.getString("KEY_HOTEL_NAME")
            val photoList = arguments?.getParcelableArrayList<PhotoDataModel>("KEY_PHOTO_LIST")
            val storiesList = arguments?.getParcelableArrayList<HotelStoryModel>("KEY_STORIES")
            // Holds the ids of stories already shown, as a set. It is null when that argument is
            // absent.
            val uncheckedStoriesList = arguments?.getIntegerArrayList("KEY_VIEWING_SET")?.toSet()
            handleStories(storiesList, uncheckedStoriesList)

            tbGallery.title = getString(R.string.photos_mask, hotelName)
            tbGallery.setNavigationOnClickListener { onBackPressed() }

            // The view model completes relative urls before photoLiveData emits. That emission is
            // what calls handelPhotoList to build the grid.
            viewModel.loadPhoto(photoList)
        }
    }

    /**
     * Null or empty stories hide the whole section. Otherwise a new adapter is filled with the
     * stories and then marked with the ids already shown.
     */
    private fun handleStories(stories: List<HotelStoryModel>?, showingData: Set<Int>?) = with(binding) {
        if (stories.isNullOrEmpty()) {
            partStories.root.gone()
        } else {
            partStories.root.visible()
            partStories.rvStories.adapter = StoriesAdapter(requireContext()) { storyData, _ ->
                onHotelStoryClick(storyData, stories)
            }.apply {
                setItems(stories)
                showingData?.let { addShowingStories(it) }
            }
        }
    }

    private fun onHotelStoryClick(storyPosition: Int, stories: List<HotelStoryModel>) {
        // storyPosition indexes the same list given to the adapter, so the id sent matches the
        // tapped item.
        val clickedStory = stories[storyPosition]
        storiesLauncher.launch(
            StoriesContractData(
                stories,
                storyPosition,
                hotelId = hotelId,
                storiesId = clickedStory.id,
                fromWhichCase = null
            )
        )
    }

    /**
     * The viewer gets urls from the view model's current list, so they are the completed ones. If
     * nothing has been emitted yet, the extra is null.
     */
    private fun onPhotoOpen(pos: Int) {
        Intent(requireActivity(), PhotoViewActivity::class.java).apply {
            putStringArrayListExtra(
                "photo_list",
                viewModel.photoLiveData.value?.map { it.url }?.toArrayList()
            )
            putExtra("photo_position", pos)
        }.also {
            startActivity(it)
        }
    }

    private fun handelPhotoList(list: List<PhotoDataModel>?) {
        // Each emission replaces the adapter. A null list is shown as an empty grid.
        binding.rvGallery.adapter = PhotoGalleryAdapter(
            photoList = list ?: emptyList(),
            cornerRadius = resources.getDimensionPixelSize(R.dimen.normal_10dp),
            callback = { position -> onPhotoOpen(position) }
        )

        val itemHorizontalOffsetDp = resources.getDimensionPixelSize(R.dimen.normal_5dp)
        binding.rvGallery.addItemDecoration(GridSpacingItemDecoration(
            spanCount = itemDecorationsSpanCount,
            spacing = itemHorizontalOffsetDp,
            includeEdge = false
        ))
    }

    /**
     * This reads rvGallery's layout manager, which must already be a GridLayoutManager when the
     * photo list arrives, otherwise the cast throws.
     */
    private val itemDecorationsSpanCount: Int
        get() = (binding.rvGallery.layoutManager as GridLayoutManager).spanCount

    override fun onResume() {
        super.onResume()
        // This is logged on every resume. A missing hotelId is sent as the text "null".
        statisticsTool.showAllPhotos("PhotoGalleryFragment", hotelId.toString())
    }


    companion object {
        /**
         * The given bundle becomes the arguments that onViewCreated reads.
         */
        fun newInstance(extras: Bundle?) = PhotoGalleryFragment().apply { arguments = extras }
    }
}
