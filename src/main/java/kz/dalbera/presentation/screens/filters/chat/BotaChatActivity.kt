/*
 * Hosts one chat fragment in a single container and passes it all of the launch extras. It picks
 * the HTTP or the non-HTTP chat fragment from the KEY_IS_HTTP extra. The two open overloads build
 * those extras: one carries the price range, country and region ids with KEY_IS_HTTP false, and
 * the other carries a research id and hotel total with KEY_IS_HTTP true. The back key is logged as
 * a hard close before back is dispatched.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import androidx.core.os.bundleOf
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding
import kz.dalbera.databinding.FragmentSmartFilterChatBinding
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class BotaChatActivity :
  BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {
  private val statisticsTool: StatisticsTool by inject()

  override fun fragment(): BaseAppFragment<FragmentSmartFilterChatBinding> {
    // A missing extras bundle or a missing flag yields false, so the non-HTTP fragment is the
    // default.
    return if (intent.extras?.getBoolean(KEY_IS_HTTP, false) == true) {
      return HttpBotaChatFragment().apply {
        arguments = intent.extras
      }
    } else {
      BotaChatFragment().apply {
        arguments = intent.extras
      }
    }
  }

  override fun getContainerID(): Int = R.id.baseFragmentContainer

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Logs the hard close and dispatches back, then consumes the back key event; other keys go to
    // super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      statisticsTool.botaHardClose()
      onBackPressedDispatcher.onBackPressed()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  companion object {

    const val KEY_MIN_PRICE: String = "KEY_MIN_PRICE"
    const val KEY_MAX_PRICE: String = "KEY_MAX_PRICE"
    /**
     * These two keys' string values differ from their constant names, so readers must use the
     * constants rather than the names.
     */
    const val KEY_COUNTRY_ID: String = "COUNTRY_ID"
    const val KEY_REGION_IDS: String = "REGION_IDS"
    const val KEY_TOTAL_HOTEL: String = "KEY_TOTAL_HOTEL"
    const val KEY_TAGS: String = "KEY_TAGS"
    const val KEY_SEARCH_PARAMS: String = "KEY_SEARCH_PARAMS"
    const val KEY_IS_HTTP: String = "KEY_IS_HTTP"

    const val KEY_RESEARCH_ID: String = "KEY_RESEARCH_ID"

    fun open(
      activity: Activity,
      minPrice: Int,
      maxPrice: Int,
      regionIds: List<Int> = emptyList(),
      isHotelsFlow: Boolean = false,
      searchParams: TourSearchParamsModel,
    ) {
      // The hotel-flow flag uses a literal key with no constant, so any reader must repeat the
      // same string.
      activity.startActivity(
        Intent(
          activity,
          BotaChatActivity::class.java
        ).putExtras(bundleOf(
          KEY_MIN_PRICE to minPrice,
          KEY_MAX_PRICE to maxPrice,
          KEY_COUNTRY_ID to searchParams.countryId,
          KEY_REGION_IDS to regionIds,
          KEY_SEARCH_PARAMS to searchParams,
          KEY_IS_HTTP to false,
          "KEY_ORDER_HOTEL_FLOW" to isHotelsFlow
        ))
      )
    }

    /**
     * This overload omits the price, country and region extras, so the fragment receives only the
     * research id, hotel flow, search params and total hotels.
     */
    fun open(
      activity: Activity,
      researchId: String,
      isHotelsFlow: Boolean,
      searchParams: TourSearchParamsModel,
      totalHotels: Int,
    ) {
      activity.startActivity(
        Intent(
          activity,
          BotaChatActivity::class.java
        ).putExtras(bundleOf(
          KEY_RESEARCH_ID to researchId,
          "KEY_ORDER_HOTEL_FLOW" to isHotelsFlow,
          KEY_SEARCH_PARAMS to searchParams,
          KEY_IS_HTTP to true,
          KEY_TOTAL_HOTEL to totalHotels,
        ))
      )
    }
  }
}
