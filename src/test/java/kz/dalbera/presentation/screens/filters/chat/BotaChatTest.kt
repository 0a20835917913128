/*
 * Robolectric tests that walk from the hotel list into the assistant chat and through its
 * questions. The shared path in openChatAtWishes first opens the list and waits for its three
 * hotels. It then taps the smart-chat button and the virtual-agent button in the offer dialog,
 * launches BotaChatActivity, and answers the first question until the wish tags appear. One test
 * checks that the send button follows tag selection. The other sends a tag, asks for the five best
 * and follows a hotel card to the hotel page. Each test gets a fresh ResultsTestApp, started
 * before it and stopped after it.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.presentation.activity.HotelInfoActivity
import kz.dalbera.feature.hotels_listing.ResultsFlow
import kz.dalbera.feature.hotels_listing.ResultsTestApp
import kz.dalbera.feature.hotels_listing.layOut
import kz.dalbera.feature.hotels_listing.presentation.fragment.HotelsListFragment
import kz.dalbera.feature.hotels_listing.texts
import kz.dalbera.feature.hotels_listing.view
import kz.dalbera.presentation.adapters.delegate_adapters.HttpChatDelegateAdapter
import kz.dalbera.presentation.dialogs.BotaChatBottomDialog
import kz.dalbera.presentation.model.tour.HttpHotelModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 3000dp tall screen gives each RecyclerView room to lay out many rows at once, so getChildAt
 * can reach rows without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h3000dp")
class BotaChatTest {

    private val app = ResultsTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * A view that is absent counts as not shown, because the null-safe call compares null with
     * VISIBLE and gives false.
     */
    private fun shown(chat: BotaChatActivity, id: Int) = chat.findViewById<View>(id)?.visibility == View.VISIBLE

    /**
     * Keeps only the hotel-card items of the chat adapter, dropping the other kinds of message,
     * and gives an empty list while the list or its adapter is not yet in place.
     */
    private fun cards(chat: BotaChatActivity): List<HttpHotelModel> =
        (chat.findViewById<RecyclerView>(R.id.rvChat)?.adapter as? HttpChatDelegateAdapter)?.items
            ?.filterIsInstance<HttpHotelModel>().orEmpty()

    /** The chat, opened from the hotel list's smart-chat button, at its choice of wishes. */
    private fun openChatAtWishes(): Pair<kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity, BotaChatActivity> {
        val list = ResultsFlow.openListFromStart(app)
        app.waitUntil("hotels of the search") { ResultsFlow.hotels(list).size == 3 }
        app.click(list.view(R.id.llOpenSmartChat))
        // The offer dialog is a child of HotelsListFragment, so it is looked up in that fragment's
        // childFragmentManager and not the activity's; first() throws if either is absent.
        val listFragment = list.supportFragmentManager.fragments.filterIsInstance<HotelsListFragment>().first()
        val offer = listFragment.childFragmentManager.fragments.filterIsInstance<BotaChatBottomDialog>().first()
        app.click(offer.requireView().view(R.id.btnOpenVirtualAgent))
        val chat = app.launchNext(BotaChatActivity::class.java, list)

        app.waitUntil("the chat's first question") { shown(chat, R.id.partChatFakeInputButtons) }
        // This answers the first question by searching all hotels, and the wish tags panel is
        // expected next.
        app.click(chat.view(R.id.btnNoSearchAllHotels))
        app.waitUntil("the wishes of the search") { shown(chat, R.id.partChatInputTags) }
        return list to chat
    }

    @Test
    fun withNoWishChosenTheWishesCannotBeSent() {
        val (_, chat) = openChatAtWishes()
        val tags = chat.view<RecyclerView>(R.id.rvTags)
        val send = chat.view<View>(R.id.btnTagsAdd)

        // The first tap selects the first tag and enables send, and the second tap on the same tag
        // clears it. Send is therefore enabled only while at least one tag is chosen.
        app.click(tags.layOut().getChildAt(0).view(R.id.flItemTag))
        assertTrue(send.isEnabled)
        app.click(tags.layOut().getChildAt(0).view(R.id.flItemTag))
        assertFalse(send.isEnabled)
    }

    @Test
    fun aBudgetAndTagsGiveTheBestHotelsAsCardsAndACardOpensTheHotel() {
        val (list, chat) = openChatAtWishes()
        val tags = chat.view<RecyclerView>(R.id.rvTags).layOut()
        app.click(tags.getChildAt(0).view(R.id.flItemTag))
        app.click(chat.view(R.id.btnTagsAdd))

        app.waitUntil("the budget question") { shown(chat, R.id.partChatBudgetSelection) }
        app.click(chat.view(R.id.btnShowFiveBest))
        app.waitUntil("a hotel card") { cards(chat).isNotEmpty() }
        val hotel = cards(chat).first()
        // Every card must come from the hotels the list already holds, matched by name.
        assertTrue(hotel.hotelName in ResultsFlow.hotels(list))

        val messages = chat.view<RecyclerView>(R.id.rvChat).layOut()
        // Several chat rows may mention the hotel's name, so last() takes the latest one, which is
        // the card just added.
        val card = (0 until messages.childCount).map { messages.getChildAt(it) }.last { hotel.hotelName in it.texts() }
        app.click(card.view(R.id.mainContainer))
        // Robolectric records the started intent without running the activity, and
        // nextStartedActivity takes it off the queue.
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(HotelInfoActivity::class.java.name, opened.component?.className)
    }
}
